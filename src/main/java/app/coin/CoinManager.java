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
import java.util.Random;

public final class CoinManager {
    public static final CoinManager instance;
    public final FirebaseFirestore firestore;
    public final FirebaseAuth auth;
    public FirebaseAnalytics analytics;

    public static void addTokens(final Context context, final int n) {
        final SharedPreferences sharedPreferences = context.getSharedPreferences("SETTING", 0);
        sharedPreferences.edit().putInt("TOKENS", sharedPreferences.getInt("TOKENS", 0) + n).apply();
        sharedPreferences.edit().apply();
    }

    public static int getTokens(final Context context) {
        if (context != null && context.getSharedPreferences("SETTING", 0) != null) {
            return context.getSharedPreferences("SETTING", 0).getInt("TOKENS", 0);
        }
        return 0;
    }

    public final void logEvent(final Context context, final String s, final String s2, final String s3) {
        if (ActivityUtil.isActive((Activity)context)) {
            if (s2 != null) {
                final Bundle bundle = new Bundle();
                bundle.putString(s2, s3);
                if (this.analytics == null) {
                    this.analytics = FirebaseAnalytics.getInstance(context);
                }
                this.analytics.logEvent(s, bundle);
            }
            else {
                if (this.analytics == null) {
                    this.analytics = FirebaseAnalytics.getInstance(context);
                }
                this.analytics.logEvent(s, null);
            }
        }
    }

    public final void createUser(final Context context, final String s, final CoinCallback coinCallback) {
        final CoinModel coinModel = new CoinModel(s, 0);
        PreferenceUtil.save(Boolean.TRUE, "FIRST_COIN");
        this.firestore.collection("users").document(s).set(coinModel).addOnSuccessListener(new CoinSaveHandler(context, coinModel, coinCallback)).addOnFailureListener(new CoinErrorHandler(this, coinCallback, context, 3));
    }

    public final void loadUser(final Context context, final CoinCallback coinCallback) {
        final Random random = ActivityUtil.random;
        final String userId = DeviceIdUtil.getUserId(context);
        this.firestore.collection("users").document(userId).get().addOnSuccessListener(new UserCoinLoader(this, context, userId, coinCallback)).addOnFailureListener(new CoinErrorHandler(this, coinCallback, context, 2));
    }

    public final void signInAndSaveCoins(final Context context, final String s, final HashMap hashMap, final CoinCallback coinCallback) {
        this.auth.signInAnonymously().addOnSuccessListener(new SignInSuccessHandler(this, hashMap, context, s, coinCallback)).addOnFailureListener(new CoinErrorHandler(this, coinCallback, context, 0));
    }

    public final void saveCoinCount(final Context context, final String s, final int i, final CoinCallback coinCallback) {
        final HashMap<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put("coinCount", i);
        if (this.auth.getCurrentUser() != null) {
            this.saveUserData(context, s, hashMap, coinCallback);
        }
        else {
            this.signInAndSaveCoins(context, s, hashMap, coinCallback);
        }
    }

    public final void saveUserData(final Context context, final String s, final Map<String, Object> map, final CoinCallback coinCallback) {
        this.firestore.collection("users").document(s).set(map, SetOptions.merge()).addOnSuccessListener(new CoinSaveHandler(0, s, context, coinCallback)).addOnFailureListener(new CoinErrorHandler(this, coinCallback, context, 1));
    }

    static {
        instance = new CoinManager();
    }

    public CoinManager() {
        this.firestore = FirebaseFirestore.getInstance();
        this.auth = FirebaseAuth.getInstance();
        if (this.auth.getCurrentUser() == null) {
            this.auth.signInAnonymously().addOnSuccessListener(new DispatchListener(1)).addOnFailureListener(new DispatchListener(2));
        }
    }
}
