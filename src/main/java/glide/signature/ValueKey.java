package glide.signature;

import glide.key.CacheKey;

/**
 * A cache key for one value, such as an app version.
 */
public final class ValueKey extends CacheKey {
    public ValueKey(Object value) {
        super(value);
    }
}
