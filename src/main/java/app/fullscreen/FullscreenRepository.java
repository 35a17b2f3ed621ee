package app.fullscreen;

import f.b.m_2;

public interface FullscreenRepository {

    f.b.b_2 setFullscreenModeEnabled(boolean isFullscreen);

    /**
     * Emits the current fullscreen flag. The implementation starts it at false.
     */
    m_2<Boolean> isFullscreenModeEnabledStream();
}
