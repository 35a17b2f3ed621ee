/*
 * Contract for producing connection parameters as a Bundle, delivered through an RxJava Single.
 */
package app.torrario;

import android.os.Bundle;

import io.reactivex.Single;

public interface CustomParamsSource {
  Single<Bundle> loadParams();
}
