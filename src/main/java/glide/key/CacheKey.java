/*
 * Wraps one value in an ObjectKey and forwards digest, hash and text to it, so subclasses only
 * choose the value.
 */
package glide.key;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.signature.ObjectKey;

import java.security.MessageDigest;

/**
 * A Glide cache key made from one value; equality, hash and digest are Glide's ObjectKey's.
 */
public abstract class CacheKey implements Key {
    public final ObjectKey key;

    protected CacheKey(Object value) {
        this.key = new ObjectKey(value);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        key.updateDiskCacheKey(messageDigest);
    }

    @Override
    public boolean equals(Object o) {
        // Also requires the same runtime class, so two subclasses built from equal values are
        // unequal in memory, though their disk digests match.
        return o != null && o.getClass() == getClass() && key.equals(((CacheKey) o).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return key.toString();
    }
}
