/*
 * Holds the lazily built disk cache that DecodeHelper carries to the generators.
 */
package app.cache;

import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskCacheAdapter;

/**
 * The load engine's parts used by the generators.
 */
public final class Engine {
    /**
     * Builds Glide's disk cache from its factory on first use. A factory that builds none gives a
     * cache that holds nothing.
     */
    public static final class LazyDiskCacheProvider {
        public final DiskCache.Factory factory;
        public volatile DiskCache diskCache;

        public LazyDiskCacheProvider(DiskCache.Factory factory) {
            this.factory = factory;
        }

        public DiskCache getDiskCache() {
            // The first check skips the lock once the cache exists; the second, inside the lock,
            // stops two threads that both saw null from building the cache twice.
            if (diskCache == null) {
                synchronized (this) {
                    if (diskCache == null) {
                        DiskCache built = factory.build();
                        // diskCache is volatile, so other threads see the cache only after it is
                        // fully built.
                        diskCache = built != null ? built : new DiskCacheAdapter();
                    }
                }
            }
            return diskCache;
        }
    }
}
