/*
 * Top-level parse target. data leads to DataModel, while status is filled by Gson but has no
 * getter or setter.
 */
package com.dramebex.gifty.model.response;

import com.google.gson.annotations.SerializedName;

public class ResponseModel {
    @SerializedName("data")
    private DataModel data;

    @SerializedName("status")
    private String status;

    public ResponseModel() {
    }

    public DataModel getData() {
        return data;
    }

    public void setData(DataModel data) {
        this.data = data;
    }
}
