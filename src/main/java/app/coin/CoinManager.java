/*
 * Keeps a user's coin count in a Firestore users document keyed by user id, and mirrors it into
 * the TOKENS int of the SETTING preferences. Writes need a signed-in Firebase user, so
 * saveCoinCount and the user loader first sign in anonymously when there is none. The sign-in
 * success handler then calls createUser or saveUserData. Each Firestore task gets a success
 * handler from this package and a CoinErrorHandler whose kind names the step for analytics.
 */
package app.coin;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.dramebex.gifty.model.CoinModel;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;

import app.callback.CoinCallback;
import app.listeners.DispatchListener;
import app.prefs.PreferenceUtil;

import java.util.HashMap;
import java.util.Map;

public final class CoinManager {
    /**
     * Created in the static block, so the first use of the class also starts Firebase and, when no
     * user is signed in, an anonymous sign-in.
     */
    public static final CoinManager instance;
    public final FirebaseFirestore firestore;
    public final FirebaseAuth auth;
    public FirebaseAnalytics analytics;

    /**
     * Read-modify-write of the stored count, so n may be negative: with 5 stored, n = 3 gives 8
     * and n = -2 gives 3.
     */
    public static void addTokens(final Context context, final int n) {
        final SharedPreferences sharedPreferences = context.getSharedPreferences("SETTING", 0);
        sharedPreferences.edit().putInt("TOKENS", sharedPreferences.getInt("TOKENS", 0) + n).apply();
    }

    /**
     * Gives 0 for a null context and when nothing has been stored yet.
     */
    public static int getTokens(final Context context) {
        if (context != null && context.getSharedPreferences("SETTING", 0) != null) {
            return context.getSharedPreferences("SETTING", 0).getInt("TOKENS", 0);
        }
        return 0;
    }

    public final void logEvent(final Context context, final String eventName, final String paramName, final String paramValue) {
        // Events are logged only while the activity is active, and the context must be an Activity
        // for this cast.
        if (ActivityUtil.isActive((Activity)context)) {
            if (paramName != null) {
                final Bundle bundle = new Bundle();
                bundle.putString(paramName, paramValue);
                if (this.analytics == null) {
                    this.analytics = FirebaseAnalytics.getInstance(context);
                }
                this.analytics.logEvent(eventName, bundle);
            }
            else {
                if (this.analytics == null) {
                    this.analytics = FirebaseAnalytics.getInstance(context);
                }
                this.analytics.logEvent(eventName, null);
            }
        }
    }

    /**
     * Overwrites the whole document with count 0 and sets FIRST_COIN before the write finishes. On
     * success, CoinSaveHandler copies that 0 into TOKENS and calls onSaved.
     */
    public final void createUser(final Context context, final String userId, final CoinCallback coinCallback) {
        final CoinModel coinModel = new CoinModel(userId, 0);
        PreferenceUtil.save(Boolean.TRUE, "FIRST_COIN");
        this.firestore.collection("users").document(userId).set(coinModel).addOnSuccessListener(new CoinSaveHandler(context, coinModel, coinCallback)).addOnFailureListener(new CoinErrorHandler(this, coinCallback, context, 3));
    }

    public final void loadUser(final Context context, final CoinCallback coinCallback) {
        final String userId = DeviceIdUtil.getUserId(context);
        this.firestore.collection("users").document(userId).get().addOnSuccessListener(new UserCoinLoader(this, context, userId, coinCallback)).addOnFailureListener(new CoinErrorHandler(this, coinCallback, context, 2));
    }

    public final void signInAndSaveCoins(final Context context, final String userId, final HashMap data, final CoinCallback coinCallback) {
        this.auth.signInAnonymously().addOnSuccessListener(new SignInSuccessHandler(this, data, context, userId, coinCallback)).addOnFailureListener(new CoinErrorHandler(this, coinCallback, context, 0));
    }

    /**
     * With no current user it signs in anonymously first, and the sign-in handler then passes the
     * same map to saveUserData.
     */
    public final void saveCoinCount(final Context context, final String userId, final int coinCount, final CoinCallback coinCallback) {
        final HashMap<String, Object> data = new HashMap<String, Object>();
        data.put("coinCount", coinCount);
        if (this.auth.getCurrentUser() != null) {
            this.saveUserData(context, userId, data, coinCallback);
        }
        else {
            this.signInAndSaveCoins(context, userId, data, coinCallback);
        }
    }

    /**
     * SetOptions.merge() changes only the keys in data and keeps the rest of the document. Success
     * reaches the callback as onCreated, not onSaved.
     */
    public final void saveUserData(final Context context, final String userId, final Map<String, Object> data, final CoinCallback coinCallback) {
        this.firestore.collection("users").document(userId).set(data, SetOptions.merge()).addOnSuccessListener(new CoinSaveHandler(0, userId, context, coinCallback)).addOnFailureListener(new CoinErrorHandler(this, coinCallback, context, 1));
    }

    static {
        instance = new CoinManager();
    }

    /**
     * This sign-in is not awaited and its result only goes to DispatchListener. A request made
     * right after construction may still find no current user and sign in on its own.
     */
    public CoinManager() {
        this.firestore = FirebaseFirestore.getInstance();
        this.auth = FirebaseAuth.getInstance();
        if (this.auth.getCurrentUser() == null) {
            this.auth.signInAnonymously().addOnSuccessListener(new DispatchListener(1)).addOnFailureListener(new DispatchListener(2));
        }
    }
}
