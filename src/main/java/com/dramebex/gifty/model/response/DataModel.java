/*
 * Maps the shortcode_media entry of the JSON "data" object. It is the middle link in the chain
 * ResponseModel, DataModel, ShortCodeMediaModel, EdgeMediaToCommentModel, and a missing key leaves
 * getShortCodeMedia null.
 */
package com.dramebex.gifty.model.response;

import com.google.gson.annotations.SerializedName;

public class DataModel {
    @SerializedName("shortcode_media")
    private ShortCodeMediaModel shortCodeMedia;

    public DataModel() {
    }

    public ShortCodeMediaModel getShortCodeMedia() {
        return shortCodeMedia;
    }

    public void setShortCodeMedia(ShortCodeMediaModel shortCodeMedia) {
        this.shortCodeMedia = shortCodeMedia;
    }
}
