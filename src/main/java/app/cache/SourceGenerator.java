/*
 * Holds the state of one source load: the helper with its settings, the callback to report to, the
 * load under way and the data waiting for the cache. It has no methods of its own, so other code
 * reads and writes these fields.
 */
package app.cache;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.model.ModelLoader;

/**
 * Loads a model's source data; FetcherCallback reports each load back here.
 */
public final class SourceGenerator {
    public final DecodeHelper<?> helper;
    public final DataFetcherGenerator.FetcherReadyCallback cb;
    /** The load in progress. A callback of any other load is stale. */
    public volatile ModelLoader.LoadData<?> loadData;
    /** Data waiting to be written to the data cache. */
    public Object dataToCache;
    public Key originalKey;

    public SourceGenerator(DecodeHelper<?> helper, DataFetcherGenerator.FetcherReadyCallback cb) {
        this.helper = helper;
        this.cb = cb;
    }
}
