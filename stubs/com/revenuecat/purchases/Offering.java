// Stand-in for RevenueCat's Offering: packages by identifier.
package com.revenuecat.purchases;

import java.util.Map;

public class Offering {
    public final Map<String, Package> packages;

    public Offering(Map<String, Package> packages) {
        this.packages = packages;
    }

    /** The package with this identifier, or null. */
    public Package get(String identifier) {
        // RevenueCat's Offering throws for an unknown identifier instead.
        return packages.get(identifier);
    }
}
