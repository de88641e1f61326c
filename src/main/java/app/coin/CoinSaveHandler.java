/*
 * Success callback for CoinManager's coin writes, which chooses its work by kind over untyped
 * fields whose meaning depends on the constructor used. Kind 0, from saveUserData, only reports
 * onCreated. Kind 1, from createUser, copies the written model's count into the TOKENS preference
 * and reports onSaved. The same fields also back the Firestore Function and the scheduler critical
 * section, which pass them on unchanged.
 */
package app.coin;

import android.content.Context;
import android.content.SharedPreferences;

import com.dramebex.gifty.model.CoinModel;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Transaction;
import com.google.firebase.firestore.util.Function;

import app.callback.CoinCallback;

import java.util.concurrent.Executor;

public final class CoinSaveHandler implements OnSuccessListener, SynchronizationGuard.CriticalSection, Function {
    public final int kind;
    public final Object srcField;
    public final Object argField1;
    public final Object argField2;

    @Override
    public final void onSuccess(final Object o) {
        // Kind 0 keeps the callback in argField2; the user id in srcField and the context in
        // argField1 are not read here.
        switch (this.kind) {
            case 0:
                final CoinCallback callback = (CoinCallback)this.argField2;
                if (callback != null) {
                    callback.onCreated();
                    break;
                }
                break;
            default:
                final Context context2 = (Context)this.argField1;
                final CoinModel coinModel = (CoinModel)this.srcField;
                final CoinCallback callback2 = (CoinCallback)this.argField2;
                // The model comes from createUser with count 0, so a newly created user's local
                // token count becomes 0.
                final int coinCount = coinModel.getCoinCount();
                final SharedPreferences.Editor edit = context2.getSharedPreferences("SETTING", 0).edit();
                edit.putInt("TOKENS", coinCount).apply();
                edit.commit();
                if (callback2 != null) {
                    callback2.onSaved();
                    break;
                }
                break;
        }
    }

    public CoinSaveHandler(final int kind, final Object srcField, final Object argField1, final Object argField2) {
        this.kind = kind;
        this.srcField = srcField;
        this.argField1 = argField1;
        this.argField2 = argField2;
    }

    @Override
    public final Object apply(final Object o) {
        return FirebaseFirestore.c((FirebaseFirestore)this.srcField, (Executor)this.argField1, (Transaction.Function)this.argField2, (com.google.firebase.firestore.core.Transaction)o);
    }

    @Override
    public final Object execute() {
        return DefaultScheduler.b((DefaultScheduler)this.srcField, (TransportContext)this.argField1, (EventInternal)this.argField2);
    }

    /**
     * Fixes kind at 1 and puts the context, model and callback into the slots the default branch
     * reads.
     */
    public CoinSaveHandler(final Context argField1, final CoinModel srcField, final CoinCallback argField2) {
        this.kind = 1;
        this.argField1 = argField1;
        this.srcField = srcField;
        this.argField2 = argField2;
    }
}
