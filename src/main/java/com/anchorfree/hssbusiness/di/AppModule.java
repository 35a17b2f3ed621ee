/*
 * Builds the app's dependencies from plain constructors or from fixed empty and no-op instances.
 * No method keeps state, except that the email fetcher takes a Kraken from the held provider each
 * time it is built. Storage wraps the preferences it is given, and the VPN metrics source and
 * tools storage wrap that Storage in turn, so all three share one preferences file when the graph
 * passes the same one. The VPN config is read from the VPN SDK's content provider.
 */
package com.anchorfree.hssbusiness.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import app.connection.storage.ConnectionStorage;
import app.dashboard.model.TimerOptions;
import app.format.ChronometerFormatter;
import app.network.DeviceNetworkInfo;
import app.network.NetworkInfoProvider;
import app.prefs.PreferencesStorage;
import app.scheduler.DefaultSchedulers;
import app.scheduler.SchedulerProvider;
import app.settings.ContactsProvider;
import app.storage.Storage;
import app.telveria.AppTelveRia;
import app.torrario.CustomParamsSource;
import app.version.VersionEnforcer;
import app.vpn.VpnPermissionChecker;
import app.vpn.metrics.VpnMetricsSource;
import app.vpn.state.params.TransportParams;

import architecture.daemons.Ads;
import architecture.repositories.FireshieldToolsStorage;
import architecture.repositories.LocationRepository;
import architecture.repositories.NoOpObservableFeature;
import architecture.repositories.ObservableFeature;
import architecture.repositories.UserAccountRepository;

import com.anchorfree.hssbusiness.RemoteConfigEmailsFetcher;
import com.anchorfree.hydrasdk.HydraSDKConfig;
import com.anchorfree.kraken.Kraken;
import com.anchorfree.vpnsdk.config.VpnConfig;
import com.anchorfree.vpnsdk.vpnservice.config.VpnConfigProvider;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * The app's own bindings, one method per factory of this package (each *Factory calls the method
 * its provide method names).
 */
public final class AppModule {
    /**
     * This is a Provider rather than an instance, so a Kraken is obtained only when the email
     * fetcher is built.
     */
    private final Provider<Kraken> krakenProvider;

    public AppModule(Provider<Kraken> krakenProvider) {
        this.krakenProvider = krakenProvider;
    }

    /** The app's preferences: the default ones, which the version migration reads too. */
    public SharedPreferences preferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public Storage storage(SharedPreferences preferences) {
        // Reads and writes go through whatever SharedPreferences the graph passes in, normally the
        // one preferences returns.
        return new PreferencesStorage(preferences);
    }

    public SchedulerProvider schedulerProvider() {
        return new DefaultSchedulers();
    }

    public VpnPermissionChecker vpnPermissionChecker(Application application) {
        return new VpnPermissionChecker(application);
    }

    public NetworkInfoProvider networkInfo(Context context) {
        return new DeviceNetworkInfo(context);
    }

    public FireshieldToolsStorage fireshieldToolsStorage(Storage storage) {
        return new FireshieldToolsStorage(storage);
    }

    public VpnMetricsSource vpnMetricsSource(Storage storage) {
        return new VpnMetricsSource(storage);
    }

    public TimerOptions timerOptions() {
        // Both TimerOptions flags are passed true, with a ChronometerFormatter for the time text.
        return new TimerOptions(true, true, new ChronometerFormatter());
    }

    public CustomParamsSource customParamsSource(ConnectionStorage storage, LocationRepository locationRepository) {
        return new TransportParams(storage, locationRepository);
    }

    public VersionEnforcer versionEnforcer() {
        return new VersionEnforcer();
    }

    public AppTelveRia telveRia() {
        return AppTelveRia.COMPANION.getEMPTY();
    }

    public Ads ads() {
        return Ads.Companion.INSTANCE.getEMPTY();
    }

    public ObservableFeature observableFeature() {
        return NoOpObservableFeature.INSTANCE;
    }

    public HydraSDKConfig config() {
        // A config holding every builder default.
        return HydraSDKConfig.newBuilder().build();
    }

    public OkHttpClient httpClient() {
        // Each call builds a separate OkHttpClient with default settings.
        return new OkHttpClient();
    }

    public RemoteConfigEmailsFetcher remoteConfigEmailsFetcher() {
        // krakenProvider.get() runs on each call, so each fetcher holds whatever instance that
        // provider hands out at that moment.
        return new RemoteConfigEmailsFetcher(krakenProvider.get());
    }

    /** The contact-us addresses: those of the signed-in user's carrier. */
    public ContactsProvider contactProvider(LocationRepository location, UserAccountRepository account,
                                            RemoteConfigEmailsFetcher remoteConfigEmailsFetcher) {
        return remoteConfigEmailsFetcher;
    }

    /** The VPN SDK's current config, as its config provider holds it. */
    public VpnConfig vpnConfig(Context context) {
        // call() asks the SDK's content provider for its config under the method name
        // get_vpn_config and returns the answer as a Bundle.
        Bundle result = context.getContentResolver().call(VpnConfigProvider.getContentUri(context), "get_vpn_config", null, null);
        // getParcelable needs a class loader that knows VpnConfig to rebuild it from the Bundle,
        // so that loader is set first.
        result.setClassLoader(VpnConfig.class.getClassLoader());
        return result.getParcelable("vpn_config");
    }
}
