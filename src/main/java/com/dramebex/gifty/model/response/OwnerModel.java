/*
 * Compares authors by id alone, both for equality checks and in hash-based collections.
 */
package com.dramebex.gifty.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * Author of a comment node. Equality and hashing use id alone, so NodeModel's owner equality
 * treats two comments of one account as the same entry.
 */
public class OwnerModel implements Serializable {
    @SerializedName("id")
    private String id;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a subclass never equals an OwnerModel.
        if (o == null || getClass() != o.getClass()) return false;
        // Two owners whose ids are both null are equal.
        return Objects.equals(id, ((OwnerModel) o).id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
