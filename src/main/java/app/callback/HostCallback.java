/*
 * Implemented by MainActivity; the pages reach it through BaseFragment's coinCallback.
 */
package app.callback;

/**
 * The host of the pages: dismiss goes to the store page, the loading overlay, and a refresh of the
 * token counts.
 */
public interface HostCallback {
    void dismiss();

    void showLoading();

    void hideLoading();

    void refresh();
}
