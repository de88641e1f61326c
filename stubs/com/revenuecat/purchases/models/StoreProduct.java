// Stand-in for RevenueCat's StoreProduct: one store product, read from catalogue.json.
package com.revenuecat.purchases.models;

public class StoreProduct {
    public String sku;
    public String price;
    public long priceAmountMicros;
    public String iconUrl;

    public String getPrice() {
        return price;
    }

    public long getPriceAmountMicros() {
        return priceAmountMicros;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
