/*
 * Adds to Feature a stream reporting whether the feature is enabled.
 */
package architecture.repositories;

import io.reactivex.Observable;

public abstract interface ObservableFeature extends Feature {

    public abstract Observable<Boolean> isEnabledStream();
}
