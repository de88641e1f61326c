/*
 * Shared thread-safe map from package name to version key; ConcurrentHashMap rejects null keys and
 * values.
 */
package glide.signature;

import com.bumptech.glide.load.Key;

import java.util.concurrent.ConcurrentHashMap;

/**
 * App version keys by package name.
 */
public final class VersionSignatures {
    public static final ConcurrentHashMap<String, Key> cache = new ConcurrentHashMap<>();
}
