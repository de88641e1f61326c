/*
 * Describes one post comment as read by Gson: its text, date string, author full name, like count,
 * username and thumbnail. rank, isSelect and isAlternativeWinner have no SerializedName, so Gson
 * keys them by field name, and they default to 0 and false when absent. equals and hashCode depend
 * on username alone, so a set of these keeps one entry per username.
 */
package com.dramebex.gifty.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class PostCommentsModel implements Serializable {
    @SerializedName("comment")
    private String comment;

    /**
     * date is kept as the raw String from JSON; no parsing happens here.
     */
    @SerializedName("date")
    private String date;

    @SerializedName("full_name")
    private String fullName;

    @SerializedName("like_count")
    private int likeCount;

    @SerializedName("username")
    private String username;

    @SerializedName("thumbnail")
    private String thumbnail;

    private int rank;

    private boolean isSelect;

    private boolean isAlternativeWinner;

    public String getComment() {
        return comment;
    }

    public String getDate() {
        return date;
    }

    public String getFullName() {
        return fullName;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getRank() {
        return rank;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getUsername() {
        return username;
    }

    public boolean isAlternativeWinner() {
        return isAlternativeWinner;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setAlternativeWinner(boolean alternativeWinner) {
        isAlternativeWinner = alternativeWinner;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PostCommentsModel model = (PostCommentsModel) o;
        // Comments with the same username are equal even when their text differs; for example, two
        // comments by one user collapse to one entry in a HashSet. A null username on this object
        // throws NullPointerException.
        return username.equals(model.username);
    }

    @Override
    public int hashCode() {
        return Objects.hash(username);
    }
}
