/*
 * Builds its key value as the list [versionKey, nightMode]; list equality is ordered and
 * element-wise, so both parts must match for a cache hit.
 */
package glide.signature;

import com.bumptech.glide.load.Key;

import glide.key.CacheKey;

import java.util.Arrays;

/**
 * Signature of an app resource image: the app version key and the night-mode bits, so a new
 * version or the other mode gets its own cache entry.
 */
public final class ResourceSignature extends CacheKey {
    public ResourceSignature(int nightMode, Key versionKey) {
        super(Arrays.asList(versionKey, nightMode));
    }
}
