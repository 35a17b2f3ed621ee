/*
 * Supplies the app's Daemon as a GarvazaUpdateDaemon built from the account repository, storage,
 * Kraken client, locations repository and schedulers.
 */
package garvaza.update;

import architecture.daemons.Daemon;
import architecture.repositories.FireshieldRepository;
import architecture.repositories.UserAccountRepository;
import app.scheduler.SchedulerProvider;
import app.storage.Storage;

import com.anchorfree.kraken.Kraken;

import kotlin.jvm.internal.Intrinsics;

public final class DaemonModule {
    /**
     * The FireshieldRepository parameter fills the daemon's locations-repository slot, and the
     * daemon calls applyFallbackCarrier and syncSelectedLocation on it.
     */
    public final Daemon provideDaemon(UserAccountRepository userAccountRepository, Storage storage, SchedulerProvider appSchedulers, FireshieldRepository garvazaLocationsRepository, Kraken kraken) {
        Intrinsics.checkParameterIsNotNull(userAccountRepository, "userAccountRepository");
        Intrinsics.checkParameterIsNotNull(storage, "storage");
        Intrinsics.checkParameterIsNotNull(appSchedulers, "appSchedulers");
        Intrinsics.checkParameterIsNotNull(garvazaLocationsRepository, "garvazaLocationsRepository");
        Intrinsics.checkParameterIsNotNull(kraken, "kraken");
        // The daemon takes storage and kraken before the locations repository and schedulers, an
        // order that differs from this method's parameters.
        return new GarvazaUpdateDaemon(userAccountRepository, storage, kraken, garvazaLocationsRepository, appSchedulers);
    }
}
