/*
 * Handles the result of reading a user's Firestore document. A missing document leads to creating
 * one, and an existing one refreshes the local TOKENS count. Its four untyped fields mean manager,
 * context, user id and callback only for onSuccess. get and onValue read the same slots as
 * Firestore types, so each instance serves just the interface its creator filled it for.
 */
package app.coin;

import android.content.Context;
import android.content.SharedPreferences;

import com.dramebex.gifty.model.CoinModel;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.auth.User;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.local.LocalStore;
import com.google.firebase.firestore.util.AsyncQueue;
import com.google.firebase.firestore.util.Listener;
import com.google.firebase.firestore.util.Supplier;

import app.callback.CoinCallback;

import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class UserCoinLoader implements OnSuccessListener, Listener, Supplier {
    public final Object srcField;
    public final Object argField1;
    public final Object argField2;
    public final Object argField3;

    @Override
    public final void onSuccess(final Object o) {
        final CoinManager manager = (CoinManager)this.srcField;
        final Context context = (Context)this.argField1;
        final String userId = (String)this.argField2;
        final CoinCallback callback = (CoinCallback) this.argField3;
        final DocumentSnapshot documentSnapshot = (DocumentSnapshot)o;
        final CoinModel coinModel = documentSnapshot.toObject(CoinModel.class);
        // toObject gives null when the document does not exist. Creating a document needs a
        // signed-in user, so without one the request goes through anonymous sign-in with null
        // data, which then calls createUser.
        if (coinModel == null) {
            if (manager.auth.getCurrentUser() != null) {
                manager.createUser(context, userId, callback);
            } else {
                manager.signInAndSaveCoins(context, userId, null, callback);
            }
        } else {
            // A stored document without a coinCount leaves TOKENS unchanged, yet onSaved is still
            // reported.
            if (coinModel.getCoinCount() != null) {
                final int coinCount = coinModel.getCoinCount();
                final SharedPreferences.Editor edit = context.getSharedPreferences("SETTING", 0).edit();
                edit.putInt("TOKENS", coinCount).apply();
                edit.commit();
            }
            if (callback != null) {
                callback.onSaved();
            }
        }
    }

    @Override
    public final Object get() {
        return LocalStore.k((LocalStore)this.srcField, (Set)this.argField1, (List)this.argField2, (Timestamp) this.argField3);
    }

    /**
     * The argument order must match the casts in the method that will run; CoinManager.loadUser
     * passes manager, context, user id and callback.
     */
    public UserCoinLoader(final Object srcField, final Object argField1, final Object argField2, final Object argField3) {
        this.srcField = srcField;
        this.argField1 = argField1;
        this.argField2 = argField2;
        this.argField3 = argField3;
    }

    @Override
    public final void onValue(final Object o) {
        FirestoreClient.u((FirestoreClient)this.srcField, (AtomicBoolean)this.argField1, (TaskCompletionSource)this.argField2, (AsyncQueue) this.argField3, (User) o);
    }
}
