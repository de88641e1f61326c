/*
 * Request body with a post id and a device id, which Gson writes under the keys post_id and
 * device_id. The field post_id keeps snake case, hence getPost_id and setPost_id.
 */
package com.dramebex.gifty.model.request;

import com.google.gson.annotations.SerializedName;

public class PostCommentsRequestModel {
    @SerializedName("post_id")
    private String post_id;
    @SerializedName("device_id")
    private String deviceId;

    public String getDeviceId() {
        return deviceId;
    }

    public String getPost_id() {
        return post_id;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setPost_id(String post_id) {
        this.post_id = post_id;
    }
}
