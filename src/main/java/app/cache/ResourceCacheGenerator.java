/*
 * Looks for an already decoded and transformed resource in the disk cache and, on a hit, starts a
 * fetcher that reads the cached file. startNext walks each pair of source cache key and resource
 * class, builds a ResourceCacheKey for the pair and asks the disk cache for a file. The indices
 * persist between calls, so a later startNext resumes where the previous one stopped. The instance
 * is itself the fetcher's callback and reports with RESOURCE_DISK_CACHE as the source.
 */
package app.cache;

import com.bumptech.glide.Registry;
import com.bumptech.glide.load.data.DataFetcher;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.model.ModelLoader;

import java.io.File;
import java.util.List;

public final class ResourceCacheGenerator implements DataFetcherGenerator, DataFetcher.DataCallback<Object> {
    public final DataFetcherGenerator.FetcherReadyCallback callback;
    public Key currentKey;
    /**
     * Volatile so that cancel reads the value most recently written by startNext. It is null until
     * the first loader is tried.
     */
    public volatile ModelLoader.LoadData<?> currentFetcher;
    public final DecodeHelper<?> decodeHelper;
    public int keyIndex;
    public List<ModelLoader<File, ?>> modelLoaders;
    public int loaderIndex;
    public File cacheFile;
    /**
     * Starts at -1 so that the first increment in startNext lands on index 0.
     */
    public int resourceIndex = -1;
    public ResourceCacheKey cacheKey;

    @Override
    public boolean startNext() {
        List<Key> sourceIds = decodeHelper.getCacheKeys();
        if (sourceIds.isEmpty())
            return false;

        DecodeHelper<?> helper = decodeHelper;
        Registry registry = helper.glideContext.registry;
        Class<?> modelClass = helper.model.getClass();
        Class<?> dataClass = helper.resourceClass;
        Class<?> transcodeClass = helper.transcodeClass;

        // Resource classes that a decoder can produce from the model's data classes and that can
        // still be transcoded to transcodeClass, each once. Glide's registry caches the answer.
        List<Class<?>> resourceClasses = registry.getRegisteredResourceClasses(modelClass, dataClass, transcodeClass);

        // A request whose transcode target is File just returns false here. Any other target with
        // no resource classes cannot be decoded from this model at all.
        if (resourceClasses.isEmpty()) {
            if (File.class.equals(decodeHelper.transcodeClass)) {
                return false;
            }
            throw new IllegalStateException("Failed to find any load path from "
                    + decodeHelper.model.getClass() + " to " + decodeHelper.transcodeClass);
        }

        while (true) {
            // The loader phase is entered only after a cache hit has set modelLoaders. Loaders are
            // tried in order, and the first one whose data class has a load path starts loading.
            // If every remaining loader is rejected, the method returns false with loaderIndex at
            // the end, so the next call moves on to the next pair.
            if (modelLoaders != null && loaderIndex < modelLoaders.size()) {
                currentFetcher = null;
                boolean started = false;
                while (!started && loaderIndex < modelLoaders.size()) {
                    ModelLoader<File, ?> loader = modelLoaders.get(loaderIndex++);

                    currentFetcher = loader.buildLoadData(cacheFile, helper.width, helper.height, helper.options);

                    if (currentFetcher != null && decodeHelper.getLoadPath(currentFetcher.fetcher.getDataClass()) != null) {
                        started = true;
                        currentFetcher.fetcher.loadData(decodeHelper.priority, this);
                    }
                }
                return started;
            }

            // The resource class index advances fastest. With 2 keys and 3 classes the pairs run
            // (0,0), (0,1), (0,2), (1,0), (1,1), (1,2). After that keyIndex becomes 2 and the
            // method returns false.
            resourceIndex++;
            if (resourceIndex >= resourceClasses.size()) {
                keyIndex++;
                if (keyIndex >= sourceIds.size()) {
                    return false;
                }
                resourceIndex = 0;
            }

            Key sourceId = sourceIds.get(keyIndex);
            Class<?> resourceClass = resourceClasses.get(resourceIndex);
            Transformation<?> transformation = decodeHelper.getTransformation(resourceClass);

            cacheKey = new ResourceCacheKey(helper.glideContext.arrayPool, sourceId, helper.signature,
                    helper.width, helper.height, transformation, resourceClass, helper.options);

            cacheFile = ((Engine.LazyDiskCacheProvider) helper.diskCacheProvider).getDiskCache().get(cacheKey);

            // On a miss the loop tries the next pair. On a hit it records the source key for
            // onDataReady and switches to the loader phase on the next iteration.
            if (cacheFile != null) {
                currentKey = sourceId;
                modelLoaders = decodeHelper.glideContext.registry.getModelLoaders(cacheFile);
                loaderIndex = 0;
            }
        }
    }

    @Override
    public void onLoadFailed(Exception e) {
        callback.onDataFetcherFailed(cacheKey,
                e,
                currentFetcher.fetcher,
                DataSource.RESOURCE_DISK_CACHE);
    }

    @Override
    public void cancel() {
        ModelLoader.LoadData<?> local = currentFetcher;
        if (local != null) {
            local.fetcher.cancel();
        }
    }

    @Override
    public void onDataReady(Object data) {
        callback.onDataFetcherReady(currentKey,
                data,
                currentFetcher.fetcher,
                DataSource.RESOURCE_DISK_CACHE,
                cacheKey);
    }

    public ResourceCacheGenerator(DecodeHelper<?> decodeHelper, DataFetcherGenerator.FetcherReadyCallback cb) {
        this.decodeHelper = decodeHelper;
        this.callback = cb;
    }
}
