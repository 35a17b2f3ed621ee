package app.elite.location;

/**
 * The IP location service that EliteIpLocationModule creates through Retrofit. Nothing in the
 * program calls it yet, so it declares no requests.
 */
public interface EliteIpApiService {
}
