/*
 * Groups the values of a version check: a build version number, a fail count, a review flag, a
 * NewAppModel and a SpecialProductModel. It is Serializable, and so are both nested model types,
 * so the whole object graph can go through Java serialization. Fields are filled only through
 * setters; the ints start at 0, the flag at false and the nested objects at null.
 */
package com.dramebex.gifty.model;

import java.io.Serializable;

public class VersionCheckModel implements Serializable {
    private int buildVersion, failCount;
    private boolean review;
    private NewAppModel appsN;
    private SpecialProductModel specialPack;

    public NewAppModel getAppsN() {
        return appsN;
    }

    public int getBuildVersion() {
        return buildVersion;
    }

    public int getFailCount() {
        return failCount;
    }

    public SpecialProductModel getSpecialPack() {
        return specialPack;
    }

    public boolean isReview() {
        return review;
    }

    public void setAppsN(NewAppModel appsN) {
        this.appsN = appsN;
    }

    public void setBuildVersion(int buildVersion) {
        this.buildVersion = buildVersion;
    }

    public void setFailCount(int failCount) {
        this.failCount = failCount;
    }

    public void setReview(boolean review) {
        this.review = review;
    }

    public void setSpecialPack(SpecialProductModel specialPack) {
        this.specialPack = specialPack;
    }
}
