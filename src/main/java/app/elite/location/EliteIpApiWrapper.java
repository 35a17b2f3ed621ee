/*
 * Built from an EliteIpApiService, which must be non-null or construction fails.
 */
package app.elite.location;

import kotlin.jvm.internal.Intrinsics;

public final class EliteIpApiWrapper {
  public EliteIpApiWrapper(EliteIpApiService apiService) {
    Intrinsics.checkParameterIsNotNull(apiService, "apiService");
  }
}
