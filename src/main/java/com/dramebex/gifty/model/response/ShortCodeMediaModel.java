/*
 * Maps the edge_media_to_comment object inside shortcode_media to an EdgeMediaToCommentModel. A
 * missing key leaves getEdgeMediaToComment null, so code walking the chain must check each step.
 */
package com.dramebex.gifty.model.response;

import com.google.gson.annotations.SerializedName;

public class ShortCodeMediaModel {
    @SerializedName("edge_media_to_comment")
    private EdgeMediaToCommentModel edgeMediaToComment;

    public ShortCodeMediaModel() {
    }

    public EdgeMediaToCommentModel getEdgeMediaToComment() {
        return edgeMediaToComment;
    }

    public void setEdgeMediaToComment(EdgeMediaToCommentModel edgeMediaToComment) {
        this.edgeMediaToComment = edgeMediaToComment;
    }
}
