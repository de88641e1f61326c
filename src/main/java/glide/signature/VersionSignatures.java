package glide.signature;

import glide.key.CacheKey;

import java.util.concurrent.ConcurrentHashMap;

/**
 * App version keys by package name.
 */
public final class VersionSignatures {
    public static final ConcurrentHashMap<String, CacheKey> cache = new ConcurrentHashMap<>();
}
