package app.conductor;

/**
 * [StyledController] adds callbacks
 * for getting things like status bar color, etc.
 */
public interface StyledController {

    String getScreenTag();

    com.bluelinelabs.conductor.Controller getController();

    /**
     * This is a color resource id; null makes StatusBarStyler fall back to the theme color.
     */
    Integer getStatusBarColor();

    Integer getNavigationBarColor();
}
