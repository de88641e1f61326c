/*
 * Describes one free-coin offer read through Gson: a package name, a plain title, an image URL, a
 * link URL, a type and eleven localized titles. packageName, title, imageUrl, url and type carry
 * no SerializedName, so Gson keys them by field name, while the titles use explicit titleXX keys.
 * getFreeCoinTitle chooses a localized title from a code, and everything else is a plain accessor.
 */
package com.dramebex.gifty.model.response;

import com.google.gson.annotations.SerializedName;

public class FreeCoinModel {
    private String packageName;
    /**
     * title is separate from the localized titles, and getFreeCoinTitle never returns it.
     */
    private String title;
    private String imageUrl;
    private String url;
    private String type;
    @SerializedName("titleEN")
    private String titleEN;
    @SerializedName("titleTR")
    private String titleTR;
    @SerializedName("titleDE")
    private String titleDE;
    @SerializedName("titleRU")
    private String titleRU;
    @SerializedName("titleES")
    private String titleES;
    @SerializedName("titleFR")
    private String titleFR;
    @SerializedName("titleIT")
    private String titleIT;
    @SerializedName("titlePT")
    private String titlePT;
    @SerializedName("titleID")
    private String titleID;
    /**
     * titleAR and titleJA exist only in this model, not in SpecialProductModel.
     */
    @SerializedName("titleAR")
    private String titleAR;
    @SerializedName("titleJA")
    private String titleJA;

    /**
     * Matches the code exactly, with no lowercasing, so "DE" returns titleEN while "de" returns
     * titleDE. "id" is not a case here and also falls to titleEN. A null code throws
     * NullPointerException from the String switch, and a listed language whose JSON key was
     * missing yields null rather than the English title.
     */
    public String getFreeCoinTitle(String countryCode) {
        // Unlike SpecialProductModel, no toLowerCase call happens first, so callers must pass
        // lowercase codes.
        switch (countryCode) {
            case "de":
                return getTitleDE();
            case "ru":
                return getTitleRU();
            case "fr":
                return getTitleFR();
            case "es":
                return getTitleES();
            case "it":
                return getTitleIT();
            case "pt":
                return getTitlePT();
            case "tr":
                return getTitleTR();
            case "ar":
                return getTitleAR();
            case "ja":
                return getTitleJA();
            // "in" is the legacy language code for Indonesian
            case "in":
                return getTitleID();
            // The default covers "en" and every other unlisted code; for example, "zh" returns
            // titleEN.
            default:
                return getTitleEN();
        }
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleAR() {
        return titleAR;
    }

    public String getTitleDE() {
        return titleDE;
    }

    public String getTitleEN() {
        return titleEN;
    }

    public String getTitleES() {
        return titleES;
    }

    public String getTitleFR() {
        return titleFR;
    }

    public String getTitleID() {
        return titleID;
    }

    public String getTitleIT() {
        return titleIT;
    }

    public String getTitleJA() {
        return titleJA;
    }

    public String getTitlePT() {
        return titlePT;
    }

    public String getTitleRU() {
        return titleRU;
    }

    public String getTitleTR() {
        return titleTR;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleAR(String titleAR) {
        this.titleAR = titleAR;
    }

    public void setTitleDE(String titleDE) {
        this.titleDE = titleDE;
    }

    public void setTitleEN(String titleEN) {
        this.titleEN = titleEN;
    }

    public void setTitleES(String titleES) {
        this.titleES = titleES;
    }

    public void setTitleFR(String titleFR) {
        this.titleFR = titleFR;
    }

    public void setTitleID(String titleID) {
        this.titleID = titleID;
    }

    public void setTitleIT(String titleIT) {
        this.titleIT = titleIT;
    }

    public void setTitleJA(String titleJA) {
        this.titleJA = titleJA;
    }

    public void setTitlePT(String titlePT) {
        this.titlePT = titlePT;
    }

    public void setTitleRU(String titleRU) {
        this.titleRU = titleRU;
    }

    public void setTitleTR(String titleTR) {
        this.titleTR = titleTR;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
