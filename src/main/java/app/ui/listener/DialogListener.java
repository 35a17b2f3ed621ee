package app.ui.listener;

/**
 * Each dialog button reports its click through its own call, with the dialog's tag.
 */
public interface DialogListener {
    void onNegativeCtaClicked(String dialogTag);

    void onPositiveCtaClicked(String dialogTag);
}
