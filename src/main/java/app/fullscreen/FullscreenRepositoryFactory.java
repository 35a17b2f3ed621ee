/*
 * Dagger factory that hands out one shared factory object. Each get() call builds a new
 * FullscreenRepositoryImpl with its own subject.
 */
package app.fullscreen;

public final class FullscreenRepositoryFactory implements dagger.internal.Factory<FullscreenRepositoryImpl> {

    private static final FullscreenRepositoryFactory instance = new FullscreenRepositoryFactory();

    public static FullscreenRepositoryFactory create() {
        return instance;
    }

    @Override
    public FullscreenRepositoryImpl get() {
        return new FullscreenRepositoryImpl();
    }
}
