/*
 * Receives the result of one source fetch started by a SourceGenerator and passes it on to that
 * generator's callback. Both methods first check that the generator's current LoadData is the same
 * object this callback was built with, so results that arrive for an earlier, replaced load are
 * dropped. Successful data either goes through a disk-cache pass via reschedule or goes straight
 * to onDataFetcherReady.
 */
package app.cache;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.model.ModelLoader;

public final class FetcherCallback implements DataFetcher.DataCallback<Object> {
    public final SourceGenerator parent;
    public final ModelLoader.LoadData loadData;

    @Override
    public void onDataReady(Object data) {
        SourceGenerator generator = parent;
        ModelLoader.LoadData<?> loadData = this.loadData;
        ModelLoader.LoadData<?> local = generator.loadData;
        // The check compares identity, not equals, so a late result from a superseded fetch is
        // never reported as the current one.
        if (local != null && local == loadData) {
            DiskCacheStrategy diskCacheStrategy = generator.helper.diskCacheStrategy;
            // isDataCacheable is asked about the fetcher's own data source. Null data always skips
            // the cache pass and goes directly to the callback.
            if (data != null && diskCacheStrategy.isDataCacheable(loadData.fetcher.getDataSource())) {
                generator.dataToCache = data;
                generator.cb.reschedule();
            } else {
                DataFetcherGenerator.FetcherReadyCallback callback = generator.cb;
                Key sourceKey = loadData.sourceKey;
                DataFetcher<?> fetcher = loadData.fetcher;
                DataSource fetchSource = fetcher.getDataSource();
                callback.onDataFetcherReady(sourceKey, data, fetcher, fetchSource, generator.originalKey);
            }
        }
    }

    @Override
    public void onLoadFailed(Exception e) {
        SourceGenerator generator = parent;
        ModelLoader.LoadData<?> loadData = this.loadData;
        ModelLoader.LoadData<?> local = generator.loadData;
        if (local != null && local == loadData) {
            DataFetcherGenerator.FetcherReadyCallback callback = generator.cb;
            // A failure is reported under the generator's original key, while a success also
            // passes loadData.sourceKey.
            Key sourceKey = generator.originalKey;
            DataFetcher<?> fetcher = loadData.fetcher;
            DataSource fetchSource = fetcher.getDataSource();
            callback.onDataFetcherFailed(sourceKey, e, fetcher, fetchSource);
        }
    }

    public FetcherCallback(SourceGenerator parent, ModelLoader.LoadData data) {
        this.parent = parent;
        this.loadData = data;
    }
}
