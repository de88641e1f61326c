/*
 * Names a decoded and transformed resource in the disk cache by combining the source key,
 * signature, target size, transformation, decoded class and options. updateDiskCacheKey feeds
 * these into a digest that names the cached file. equals and hashCode let the same fields act as
 * an in-memory key. arrayPool only supplies scratch space for the size bytes and takes no part in
 * equality.
 */
package app.cache;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.util.LruCache;
import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class ResourceCacheKey implements Key {
    public final int height;
    public final ArrayPool arrayPool;
    public final Options options;
    public final int width;
    public final Class<?> decodedResourceClass;
    public final Key sourceKey;
    public final Key signature;
    public final Transformation<?> transformation;

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Width and height go in as two big-endian ints, ByteBuffer's default order, so 100 by 200
        // gives 00 00 00 64 00 00 00 C8.
        byte[] dimensions = arrayPool.getExact(8, byte[].class);
        ByteBuffer.wrap(dimensions).putInt(width).putInt(height).array();
        // The order of updates defines the digest. Reordering or adding a field changes every key,
        // so files cached under the old order would no longer be found.
        signature.updateDiskCacheKey(messageDigest);
        sourceKey.updateDiskCacheKey(messageDigest);
        messageDigest.update(dimensions);
        // A null transformation adds no bytes.
        if (transformation != null) {
            transformation.updateDiskCacheKey(messageDigest);
        }
        options.updateDiskCacheKey(messageDigest);

        // Class-name bytes are kept in a static LRU shared by all keys, so a name is encoded with
        // Key.CHARSET only on a miss.
        LruCache<Class<?>, byte[]> resourceClassBytes = resourceClassBytesCache;
        byte[] resourceClassBytesRes = resourceClassBytes.get(decodedResourceClass);
        if (resourceClassBytesRes == null) {
            resourceClassBytesRes = decodedResourceClass.getName().getBytes(Key.CHARSET);
            resourceClassBytes.put(decodedResourceClass, resourceClassBytesRes);
        }
        messageDigest.update(resourceClassBytesRes);
        arrayPool.put(dimensions);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ResourceCacheKey) {
            ResourceCacheKey other = (ResourceCacheKey) o;
            // Every field except arrayPool is compared, and transformation may be null on either
            // side.
            return height == other.height
                    && width == other.width
                    && Util.bothNullOrEqual(transformation, other.transformation)
                    && decodedResourceClass.equals(other.decodedResourceClass)
                    && sourceKey.equals(other.sourceKey)
                    && signature.equals(other.signature)
                    && options.equals(other.options);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = sourceKey.hashCode();
        result = 31 * result + signature.hashCode();
        result = 31 * result + width;
        result = 31 * result + height;
        // Skipping a null transformation keeps hashCode consistent with equals, which treats two
        // nulls as equal.
        if (transformation != null) {
            result = 31 * result + transformation.hashCode();
        }
        result = 31 * result + decodedResourceClass.hashCode();
        result = 31 * result + options.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "ResourceCacheKey{"
                + "sourceKey=" + sourceKey
                + ", signature=" + signature
                + ", width=" + width
                + ", height=" + height
                + ", decodedResourceClass=" + decodedResourceClass
                + ", transformation='" + transformation + '\''
                + ", options=" + options
                + '}';
    }

    /**
     * A bounded LRU of decoded-class name bytes, constructed with a size of 50.
     */
    public static final LruCache<Class<?>, byte[]> resourceClassBytesCache = new LruCache<>(50L);

    public ResourceCacheKey(ArrayPool arrayPool,
                            Key sourceKey,
                            Key signature,
                            int width,
                            int height,
                            Transformation<?> appliedTransformation,
                            Class<?> decodedResourceClass,
                            Options options) {
        this.arrayPool = arrayPool;
        this.sourceKey = sourceKey;
        this.signature = signature;
        this.width = width;
        this.height = height;
        this.transformation = appliedTransformation;
        this.decodedResourceClass = decodedResourceClass;
        this.options = options;
    }
}
