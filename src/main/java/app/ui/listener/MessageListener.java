package app.ui.listener;

/**
 * Primary and secondary text arrive through separate calls.
 */
public interface MessageListener {
    void onPrimaryText(String primaryText);

    void onSecondaryText(String secondaryText);
}
