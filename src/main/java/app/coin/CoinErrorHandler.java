/*
 * Turns a failed Firebase task into an error callback plus an analytics event, with kind choosing
 * the event name for the step that failed. CoinManager builds one per request: 0 for anonymous
 * sign-in, 1 for the merge write, 2 for the user read, and any other value (it passes 3) for the
 * user creation write.
 */
package app.coin;

import android.content.Context;

import com.google.android.gms.tasks.OnFailureListener;

import app.callback.CoinCallback;

public final class CoinErrorHandler implements OnFailureListener {
    public final int kind;
    public final CoinManager manager;
    public final CoinCallback callback;
    public final Context context;

    @Override
    public final void onFailure(final Exception ex) {
        switch (kind) {
            case 0:
                if (callback != null) {
                    callback.onError();
                }
                manager.logEvent(context, "ERROR_SIGNIN", "ERROR_MESSAGE", ex.getLocalizedMessage());
                break;
            case 1:
                if (callback != null) {
                    callback.onError();
                }
                manager.logEvent(context, "ERROR_UPDATE_COIN", "ERROR_MESSAGE", ex.getLocalizedMessage());
                break;
            case 2:
                if (callback != null) {
                    callback.onError();
                }
                manager.logEvent(context, "ERROR_LOG_GET_COIN", "ERROR_MESSAGE", ex.getLocalizedMessage());
                break;
            default:
                if (callback != null) {
                    callback.onError();
                }
                manager.logEvent(context, "ERROR_ADD_USER", "ERROR_MESSAGE", ex.getLocalizedMessage());
                break;
        }
    }

    public CoinErrorHandler(final CoinManager manager, final CoinCallback callback, final Context context, final int kind) {
        this.kind = kind;
        this.manager = manager;
        this.callback = callback;
        this.context = context;
    }
}
