// Stand-in for RevenueCat's Purchases: offerings from catalogue.json; purchases stay unpaid
// unless a test calls completeNextPurchase().
package com.revenuecat.purchases;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.revenuecat.purchases.interfaces.MakePurchaseListener;
import com.revenuecat.purchases.interfaces.ReceiveOfferingsListener;
import com.revenuecat.purchases.models.StoreProduct;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class Purchases {
    private static final Purchases INSTANCE = new Purchases();
    /** What logIn and setKeyword were last given. */
    public String appUserId;
    public String keyword;
    private boolean completeNext;

    public static Purchases getSharedInstance() {
        // RevenueCat's shared instance throws until Purchases is configured, but this one always
        // exists.
        return INSTANCE;
    }

    /** Answers the current offering from catalogue.json on the main thread. */
    public void getOfferings(ReceiveOfferingsListener listener) {
        // A missing or unreadable catalogue throws here, on the caller's thread, and onError is
        // never called, whereas RevenueCat reports offering failures to the listener.
        Map<String, StoreProduct> products = new Gson().fromJson(new InputStreamReader(
                Purchases.class.getResourceAsStream("catalogue.json"), StandardCharsets.UTF_8),
                new TypeToken<Map<String, StoreProduct>>() { }.getType());
        Map<String, Package> packages = new LinkedHashMap<>();
        for (Map.Entry<String, StoreProduct> e : products.entrySet()) {
            packages.put(e.getKey(), new Package(e.getValue()));
        }
        Offerings offerings = new Offerings(new Offering(packages));
        post(() -> listener.onReceived(offerings));
    }

    /** Answers unpaid (onError, not cancelled) unless completeNextPurchase() was called. */
    public void purchasePackage(Activity activity, Package aPackage, MakePurchaseListener listener) {
        if (!completeNext) {
            post(() -> listener.onError(new PurchasesError("The purchase was not paid."), false));
            return;
        }
        completeNext = false;
        String sku = aPackage.getProduct().sku;
        try {
            Purchase purchase = new Purchase("{\"productId\":\"" + sku + "\",\"purchaseToken\":\"token-"
                    + sku + "\",\"purchaseState\":1,\"purchaseTime\":" + System.currentTimeMillis() + "}", "");
            post(() -> listener.onCompleted(purchase, new PurchaserInfo(appUserId)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public void logIn(String appUserId) {
        // Only records the ID, while RevenueCat's logIn contacts its backend and answers through a
        // callback.
        this.appUserId = appUserId;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /** Test hook: the next purchasePackage completes with a billing Purchase naming the SKU. */
    public void completeNextPurchase() {
        completeNext = true;
    }
}
