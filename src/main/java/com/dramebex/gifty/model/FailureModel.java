/*
 * Records one failed response: an id, a type, the raw response text, a short code, a numeric
 * response code, an error text and a creation time. The six-argument constructor stamps the time
 * itself. The no-argument constructor leaves every field at its default, so its callers rely on
 * the setters.
 */
package com.dramebex.gifty.model;

import java.util.Date;

public class FailureModel {
    private String id;
    private String response;
    private String shortCode;
    private long createdDate;
    private int responseCode;
    private String responseError;
    private String type;

    public FailureModel() {
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public String getId() {
        return id;
    }

    public String getResponse() {
        return response;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseError() {
        return responseError;
    }

    public String getShortCode() {
        return shortCode;
    }

    public String getType() {
        return type;
    }

    public void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseError(String responseError) {
        this.responseError = responseError;
    }

    public void setShortCode(String shortCode) {
        this.shortCode = shortCode;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Parameter order (id, type, response, shortCode, responseCode, responseError) differs from
     * field order. createdDate comes from new Date().getTime(), the milliseconds since the Unix
     * epoch at construction, and stays fixed unless setCreatedDate overwrites it.
     */
    public FailureModel(String id, String type, String response, String shortCode, int responseCode, String responseError) {
        this.id = id;
        this.response = response;
        this.shortCode = shortCode;
        this.responseCode = responseCode;
        this.responseError = responseError;
        this.type = type;
        this.createdDate = new Date().getTime();
    }


}
