/*
 * Exposes an enabled flag as an RxJava stream of Boolean values.
 */
package architecture.repositories;

import io.reactivex.Observable;

public abstract interface BooleanStateSource {

    public abstract Observable<Boolean> isEnabledStream();
}
