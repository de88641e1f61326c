// Stand-in for RevenueCat's Offerings: the current offering.
package com.revenuecat.purchases;

public class Offerings {
    public final Offering current;

    public Offerings(Offering current) {
        this.current = current;
    }

    public Offering getCurrent() {
        return current;
    }
}
