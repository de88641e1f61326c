/*
 * Describes a special coin pack read through Gson: a coin amount, a URL, an availability flag and
 * one title per language, each bound to an explicit JSON key. getSpecialPacketTitle picks one
 * title from a country or language code, and the other methods are plain accessors. Unlike
 * FreeCoinModel, this lookup lowercases its input, maps Indonesian from "id" and has no Arabic or
 * Japanese title.
 */
package com.dramebex.gifty.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SpecialProductModel implements Serializable {
    /**
     * Gson leaves coin at 0 when the "coin" key is missing, since it is a primitive int.
     */
    @SerializedName("coin")
    private int coin;
    @SerializedName("url")
    private String url;
    /**
     * titleEN is the fallback for every code not listed in getSpecialPacketTitle, so a pack whose
     * JSON lacks titleEN yields null for all those codes.
     */
    @SerializedName("titleEN")
    private String titleEN;
    @SerializedName("titleTR")
    private String titleTR;
    @SerializedName("titleRU")
    private String titleRU;
    @SerializedName("titleES")
    private String titleES;
    @SerializedName("titleDE")
    private String titleDE;
    @SerializedName("titleFR")
    private String titleFR;
    @SerializedName("titleIT")
    private String titleIT;
    @SerializedName("titlePT")
    private String titlePT;
    @SerializedName("titleID")
    private String titleID;
    /**
     * The JSON key is "available" while the field is isAvailable, and the annotation bridges the
     * two. The accessors are isAvailable and setAvailable, and a missing key leaves the flag
     * false.
     */
    @SerializedName("available")
    private boolean isAvailable;


    public int getCoin() {
        return coin;
    }

    /**
     * Lowercases first, so "DE" and "de" both pick titleDE, and "ID" picks titleID. Unlisted codes get
     * titleEN. A listed language whose key was absent returns null, not English. A null
     * countryCode throws NullPointerException.
     */
    public String getSpecialPacketTitle(String countryCode) {
        // A switch on a String compares by equals, so only the exact lowercase codes below match.
        // For example, "Fr" becomes "fr" and returns titleFR, while "fra" falls to titleEN.
        switch (countryCode.toLowerCase()) {
            case "de":
                return getTitleDE();
            case "ru":
                return getTitleRU();
            case "es":
                return getTitleES();
            case "fr":
                return getTitleFR();
            case "it":
                return getTitleIT();
            case "pt":
                return getTitlePT();
            case "tr":
                return getTitleTR();
            case "id":
                return getTitleID();
            default:
                return getTitleEN();
        }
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

    public String getTitlePT() {
        return titlePT;
    }

    public String getTitleRU() {
        return titleRU;
    }

    public String getTitleTR() {
        return titleTR;
    }

    public String getUrl() {
        return url;
    }

    public boolean isAvailable() {
        return isAvailable;
    }

    public void setAvailable(boolean available) {
        isAvailable = available;
    }

    public void setCoin(int coin) {
        this.coin = coin;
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

    public void setTitlePT(String titlePT) {
        this.titlePT = titlePT;
    }

    public void setTitleRU(String titleRU) {
        this.titleRU = titleRU;
    }

    public void setTitleTR(String titleTR) {
        this.titleTR = titleTR;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
