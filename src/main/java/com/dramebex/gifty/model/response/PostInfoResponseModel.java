/*
 * Carries the result of a post lookup. Gson-bound fields hold the message, status, author names,
 * media type, thumbnail, like and comment counts, a comments-disabled flag, id, title and date.
 * Unannotated fields hold a URL, four int counts and two lists of PostCommentsModel. Each member
 * is a plain getter or setter, so no count is checked against its list.
 */
package com.dramebex.gifty.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PostInfoResponseModel implements Serializable {
    @SerializedName("message")
    private String message;
    @SerializedName("status")
    private String status;

    @SerializedName("full_name")
    private String fullName;

    @SerializedName("username")
    private String username;

    /**
     * Boxed fields such as mediaType, likeCount, commentCount and commentsDisabled stay null when
     * their key is absent, and unboxing them into int or boolean then throws NullPointerException.
     */
    @SerializedName("media_type")
    private Integer mediaType;

    @SerializedName("thumbnail")
    private String thumbnail;

    @SerializedName("like_count")
    private Integer likeCount;

    @SerializedName("comment_count")
    private Integer commentCount;

    @SerializedName("comments_disabled")
    private Boolean commentsDisabled;

    @SerializedName("id")
    private String id;

    @SerializedName("post_title")
    private String postTitle;

    @SerializedName("post_date")
    private String postDate;

    /**
     * url, the four counts and both lists carry no SerializedName, so Gson reads them by field
     * name. Absent keys leave the ints at 0 and url and the lists null.
     */
    private String url;

    /**
     * winnerCount and alternativeWinnerCount are independent of the list sizes, and nothing here
     * keeps them in step.
     */
    private int winnerCount;
    private int mentionCount;
    private int alternativeWinnerCount;
    private int countDownCount;

    /**
     * Both lists hold PostCommentsModel, whose equals compares username only, so contains or
     * remove on these lists match by username.
     */
    private List<PostCommentsModel> winnerList;
    private List<PostCommentsModel> alternativeWinnerList;

    public int getAlternativeWinnerCount() {
        return alternativeWinnerCount;
    }

    public List<PostCommentsModel> getAlternativeWinnerList() {
        return alternativeWinnerList;
    }

    public Integer getCommentCount() {
        return commentCount;
    }

    public Boolean getCommentsDisabled() {
        return commentsDisabled;
    }

    public int getCountDownCount() {
        return countDownCount;
    }

    public String getFullName() {
        return fullName;
    }

    public String getId() {
        return id;
    }

    public Integer getLikeCount() {
        return likeCount;
    }

    public Integer getMediaType() {
        return mediaType;
    }

    public int getMentionCount() {
        return mentionCount;
    }

    public String getMessage() {
        return message;
    }

    public String getPostDate() {
        return postDate;
    }

    public String getPostTitle() {
        return postTitle;
    }

    public String getStatus() {
        return status;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getUrl() {
        return url;
    }

    public String getUsername() {
        return username;
    }

    public int getWinnerCount() {
        return winnerCount;
    }

    public List<PostCommentsModel> getWinnerList() {
        return winnerList;
    }

    public void setAlternativeWinnerCount(int alternativeWinnerCount) {
        this.alternativeWinnerCount = alternativeWinnerCount;
    }

    public void setAlternativeWinnerList(List<PostCommentsModel> alternativeWinnerList) {
        this.alternativeWinnerList = alternativeWinnerList;
    }

    public void setCommentCount(Integer commentCount) {
        this.commentCount = commentCount;
    }

    public void setCommentsDisabled(Boolean commentsDisabled) {
        this.commentsDisabled = commentsDisabled;
    }

    public void setCountDownCount(int countDownCount) {
        this.countDownCount = countDownCount;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLikeCount(Integer likeCount) {
        this.likeCount = likeCount;
    }

    public void setMediaType(Integer mediaType) {
        this.mediaType = mediaType;
    }

    public void setMentionCount(int mentionCount) {
        this.mentionCount = mentionCount;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPostDate(String postDate) {
        this.postDate = postDate;
    }

    public void setPostTitle(String postTitle) {
        this.postTitle = postTitle;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setWinnerCount(int winnerCount) {
        this.winnerCount = winnerCount;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getWinnerList. The same holds for setAlternativeWinnerList.
     */
    public void setWinnerList(List<PostCommentsModel> winnerList) {
        this.winnerList = winnerList;
    }
}
