/*
 * Holds one coin-purchase option: a display price string, a coin count, a detail text, an image
 * reference, the RevenueCat Package it stands for, a special-packet flag and a discount value. All
 * seven values come in through the constructor, and each has a plain getter and setter, so the
 * object stays mutable after creation.
 */
package com.dramebex.gifty.model;

import com.revenuecat.purchases.Package;

public class BuyCoinModel {
    private int coinCount;
    private String detail, price, image;
    private Package aPackage;
    private boolean specialPacket;
    private int discount;
    /**
     * Argument order differs from field order: price comes first, then coinCount, detail and
     * image, with the package, special flag and discount last. Swapping the three String arguments
     * still compiles, so callers must match this order.
     */
    public BuyCoinModel(String price, int coinCount, String detail, String image, Package aPackage, boolean specialPacket,int discount) {
        this.price = price;
        this.coinCount = coinCount;
        this.detail = detail;
        this.image = image;
        this.aPackage = aPackage;
        this.specialPacket = specialPacket;
        this.discount = discount;
    }

    public int getCoinCount() {
        return coinCount;
    }

    public String getDetail() {
        return detail;
    }

    public int getDiscount() {
        return discount;
    }

    public String getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }

    public Package getaPackage() {
        return aPackage;
    }

    public boolean isSpecialPacket() {
        return specialPacket;
    }

    public void setCoinCount(int coinCount) {
        this.coinCount = coinCount;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSpecialPacket(boolean specialPacket) {
        this.specialPacket = specialPacket;
    }

    public void setaPackage(Package aPackage) {
        this.aPackage = aPackage;
    }
}
