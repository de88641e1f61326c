/*
 * Holds one comment node, with its text and OwnerModel owner read by Gson, plus a rank and a
 * selection flag that have no SerializedName. equals and hashCode use owner alone, so nodes with
 * equal owners count as the same in sets and maps.
 */
package com.dramebex.gifty.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class NodeModel implements Serializable {
    @SerializedName("text")
    private String text;

    @SerializedName("owner")
    private OwnerModel owner;

    private int rank;
    /**
     * A boxed Boolean starting at false. setSelect(null) makes isSelect return null, which throws
     * if unboxed.
     */
    private Boolean isSelect = false;

    public OwnerModel getOwner() {
        return owner;
    }

    public int getRank() {
        return rank;
    }

    public String getText() {
        return text;
    }

    public Boolean isSelect() {
        return isSelect;
    }

    public void setOwner(OwnerModel owner) {
        this.owner = owner;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setSelect(Boolean select) {
        isSelect = select;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        NodeModel model = (NodeModel) o;
        // Throws NullPointerException when this node's owner is null, although hashCode accepts a
        // null owner through Objects.hash.
        return owner.equals(model.owner);
    }

    @Override
    public int hashCode() {
        return Objects.hash(owner);
    }
}
