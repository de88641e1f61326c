/*
 * Continues a request once anonymous sign-in succeeds. With no data it creates the user document
 * with count 0; otherwise it merges the data into that document. The fields are untyped because
 * the second constructor and apply serve the in-app messaging stream instead, passing the fields
 * on unchanged.
 */
package app.coin;

import android.content.Context;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;

import app.callback.CoinCallback;
import app.listeners.DispatchListener;
import app.message.MessageStreamEvent;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.Map;

public final class SignInSuccessHandler implements OnSuccessListener, Function {
    public final Object target;
    public final String userId;
    public final Object data;
    public final Object context;
    public final Object callback;

    @Override
    public final void onSuccess(final Object o) {
        final Context context = (Context)this.context;
        final CoinCallback callback = (CoinCallback)this.callback;
        // The casts hold only for objects built with the CoinManager constructor. UserCoinLoader
        // passes null data to reach createUser, and saveCoinCount passes its coinCount map.
        if (data == null) {
            ((CoinManager) target).createUser(context, userId, callback);
        } else {
            ((CoinManager) target).saveUserData(context, userId, (Map) data, callback);
        }
    }

    public SignInSuccessHandler(final InAppMessageStreamManager target, final String userId, final com.google.firebase.inappmessaging.internal.i_2 data, final com.google.firebase.inappmessaging.internal.j_2 context, final DispatchListener callback) {
        this.target = target;
        this.userId = userId;
        this.data = data;
        this.context = context;
        this.callback = callback;
    }

    /**
     * The parameter order differs from the field order, so callers pass data before context and
     * user id.
     */
    public SignInSuccessHandler(final CoinManager target, final HashMap data, final Context context, final String userId, final CoinCallback callback) {
        this.target = target;
        this.data = data;
        this.context = context;
        this.userId = userId;
        this.callback = callback;
    }

    @Override
    public final Object apply(final Object o) {
        return InAppMessageStreamManager.h((InAppMessageStreamManager)this.target, this.userId, (Function)this.data, (Function)this.context, (Function)this.callback, (MessageStreamEvent)o);
    }
}
