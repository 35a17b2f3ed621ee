/*
 * Static helper that calls the module's daemon provider and rejects a null result before returning
 * it.
 */
package garvaza.update;

import architecture.daemons.Daemon;
import architecture.repositories.FireshieldRepository;
import architecture.repositories.UserAccountRepository;
import app.scheduler.SchedulerProvider;
import app.storage.Storage;

import com.anchorfree.kraken.Kraken;

import dagger.internal.Preconditions;

public final class DaemonModule_ProvideDaemonFactory {
    public static Daemon provideDaemon(DaemonModule instance, UserAccountRepository userAccountRepository, Storage storage, SchedulerProvider appSchedulers, FireshieldRepository garvazaLocationsRepository, Kraken kraken) {
        Daemon provideDaemon = instance.provideDaemon(userAccountRepository, storage, appSchedulers, garvazaLocationsRepository, kraken);
        // Throws with this message if the module returns null, so callers always receive a Daemon.
        Preconditions.checkNotNull(provideDaemon, "Cannot return null from a non-@Nullable @Provides method");
        return provideDaemon;
    }
}
