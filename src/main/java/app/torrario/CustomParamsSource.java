package app.torrario;

import android.os.Bundle;

import f.b.t;

/**
 * Supplies extra connection parameters as a Bundle; TransportParams is one implementation.
 */
public interface CustomParamsSource {
  t<Bundle> loadParams();
}
