/*
 * Carries a message, a URL string and a remove flag, all set only through setters. Being
 * Serializable lets it travel inside VersionCheckModel, and remove reads false until set.
 */
package com.dramebex.gifty.model;

import java.io.Serializable;

public class NewAppModel implements Serializable {
    private String message;
    private String newAppUrl;
    private boolean remove;

    public String getMessage() {
        return message;
    }

    public String getNewAppUrl() {
        return newAppUrl;
    }

    public boolean isRemove() {
        return remove;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNewAppUrl(String newAppUrl) {
        this.newAppUrl = newAppUrl;
    }

    public void setRemove(boolean remove) {
        this.remove = remove;
    }
}
