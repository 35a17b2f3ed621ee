package app.torrario;

import architecture.daemons.Daemon;

import dagger.Module;
import dagger.Provides;

@Module
public final class ConnectionHandlerModule {

    /**
     * Binds TorraRioDaemon to Dagger under the Daemon type.
     */
    @Provides
    public final Daemon provideConnectionHandler(TorraRioDaemon daemon) {
        return daemon;
    }
}
