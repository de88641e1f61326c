/*
 * Request body carrying a post URL, a device id, a onesignal_id value and a country code, each
 * sent under the snake-case key in its SerializedName. All four are Strings set through setters.
 * An unset one stays null, and Gson omits null fields by default.
 */
package com.dramebex.gifty.model.request;

import com.google.gson.annotations.SerializedName;

public class PostInfoRequestModel {
    @SerializedName("post_url")
    private String postUrl;
    @SerializedName("device_id")
    private String deviceId;


    @SerializedName("onesignal_id")
    private String onesignalId;
    @SerializedName("country_code")
    private String countryCode;


    public String getCountryCode() {
        return countryCode;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getOnesignalId() {
        return onesignalId;
    }

    public String getPostUrl() {
        return postUrl;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setOnesignalId(String onesignalId) {
        this.onesignalId = onesignalId;
    }

    public void setPostUrl(String postUrl) {
        this.postUrl = postUrl;
    }
}
