/*
 * Maps has_next_page and end_cursor from a paging object. When the keys are absent, hasNextPage
 * reads false and endCursor null, the same as a default-built instance.
 */
package com.dramebex.gifty.model.response;

import com.google.gson.annotations.SerializedName;

public class PageInfoModel {
    @SerializedName("has_next_page")
    private boolean hasNextPage;
    @SerializedName("end_cursor")
    private String endCursor;

    public PageInfoModel() {
    }

    public String getEndCursor() {
        return endCursor;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setEndCursor(String endCursor) {
        this.endCursor = endCursor;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }
}
