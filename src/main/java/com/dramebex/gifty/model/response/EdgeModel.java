/*
 * Gson fills node from the JSON; when the key is absent, getNode returns null.
 */
package com.dramebex.gifty.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of a comment page: the comment node under the "node" key.
 */
public class EdgeModel {
    @SerializedName("node")
    private NodeModel node;

    public NodeModel getNode() {
        return node;
    }
}
