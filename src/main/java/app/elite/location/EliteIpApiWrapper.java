package app.elite.location;

import h.f0.d.j_2;

/**
 * Built by EliteIpLocationModule around the service it creates on the shared HTTP client.
 */
public final class EliteIpApiWrapper {
  public EliteIpApiWrapper(EliteIpApiService apiService) {
    j_2.b(apiService, "apiService");
  }
}
