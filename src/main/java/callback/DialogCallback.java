/*
 * Each caller implements it to hear which answer the user chose.
 */
package callback;

/**
 * The three answers of CustomDialogFragment.
 */
public interface DialogCallback {
    void onYesClicked();

    void onNoClicked();

    void onDismissClicked();
}
