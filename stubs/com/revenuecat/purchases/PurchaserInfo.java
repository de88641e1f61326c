// Stand-in for RevenueCat's PurchaserInfo: the buyer of a completed purchase.
package com.revenuecat.purchases;

public class PurchaserInfo {
    public final String appUserId;

    public PurchaserInfo(String appUserId) {
        this.appUserId = appUserId;
    }
}
