// Stand-in for RevenueCat's PurchasesError: an error with a message.
package com.revenuecat.purchases;

public class PurchasesError {
    public final String message;

    public PurchasesError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
