/*
 * Holds one page of comment results: a total count, paging info and the list of edges, bound by
 * Gson to count, page_info and edges. getPageInfo exposes has_next_page and end_cursor for moving
 * to the next page. count is a long, so totals beyond the int range still fit.
 */
package com.dramebex.gifty.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EdgeMediaToCommentModel {
    @SerializedName("count")
    private long count;
    @SerializedName("page_info")
    private PageInfoModel pageInfo;
    @SerializedName("edges")
    private List<EdgeModel> edges;

    public EdgeMediaToCommentModel() {
    }

    public long getCount() {
        return count;
    }

    public List<EdgeModel> getEdges() {
        return edges;
    }

    public PageInfoModel getPageInfo() {
        return pageInfo;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public void setEdges(List<EdgeModel> edges) {
        this.edges = edges;
    }

    public void setPageInfo(PageInfoModel pageInfo) {
        this.pageInfo = pageInfo;
    }
}
