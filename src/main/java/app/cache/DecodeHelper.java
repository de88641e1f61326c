/*
 * Bundles one load's request settings with Glide's registry and array pool, so a generator gets
 * keys, the decode path and the transformation by asking this object instead of Glide. Every field
 * is final and set in the constructor, so one helper stands for one load. getCacheKeys and
 * getLoadPath consult the registry on every call and remember nothing.
 */
package app.cache;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.resource.UnitTransformation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * What the generators read about one load. Look-ups hand on to Glide's registry.
 */
public final class DecodeHelper<Transcode> {

    /**
     * Glide's registry and array pool.
     */
    public static final class GlideParts {
        public final Registry registry;
        public final ArrayPool arrayPool;

        /**
         * The registry and the pool are read from glide once, here, and reused for every look-up.
         */
        public GlideParts(Glide glide) {
            this.registry = glide.getRegistry();
            this.arrayPool = glide.getArrayPool();
        }
    }

    public final GlideParts glideContext;
    public final Object model;
    public final Key signature;
    public final int width;
    public final int height;
    public final Class<?> resourceClass;
    public final Class<Transcode> transcodeClass;
    public final Priority priority;
    public final Options options;
    public final Map<Class<?>, Transformation<?>> transformations;
    public final DiskCacheStrategy diskCacheStrategy;
    public final Engine.LazyDiskCacheProvider diskCacheProvider;

    public DecodeHelper(Glide glide, Object model, Key signature, int width, int height,
                        Class<?> resourceClass, Class<Transcode> transcodeClass, Priority priority,
                        Options options, Map<Class<?>, Transformation<?>> transformations,
                        DiskCacheStrategy diskCacheStrategy, Engine.LazyDiskCacheProvider diskCacheProvider) {
        this.glideContext = new GlideParts(glide);
        this.model = model;
        this.signature = signature;
        this.width = width;
        this.height = height;
        this.resourceClass = resourceClass;
        this.transcodeClass = transcodeClass;
        this.priority = priority;
        this.options = options;
        this.transformations = transformations;
        this.diskCacheStrategy = diskCacheStrategy;
        this.diskCacheProvider = diskCacheProvider;
    }

    /**
     * The source and alternate keys of every load the model's loaders build, each once.
     */
    public List<Key> getCacheKeys() {
        List<Key> keys = new ArrayList<>();
        // Every loader the registry has for the model's type is asked; a loader that returns null
        // load data for this model, size and options adds no keys.
        for (ModelLoader<Object, ?> loader : glideContext.registry.getModelLoaders(model)) {
            ModelLoader.LoadData<?> data = loader.buildLoadData(model, width, height, options);
            if (data != null) {
                // List look-ups keep first-seen order and drop repeats: loader A giving source k1
                // with alternate k2, then loader B giving source k1, yield [k1, k2].
                if (!keys.contains(data.sourceKey)) {
                    keys.add(data.sourceKey);
                }
                for (Key alternate : data.alternateKeys) {
                    if (!keys.contains(alternate)) {
                        keys.add(alternate);
                    }
                }
            }
        }
        return keys;
    }

    /**
     * Null when the registry cannot decode dataClass to the resource and transcode classes.
     */
    public <Data> LoadPath<Data, ?, Transcode> getLoadPath(Class<Data> dataClass) {
        // Both the resource and the transcode class must match, so a data class that decodes only
        // to some other resource class still gives null.
        return glideContext.registry.getLoadPath(dataClass, resourceClass, transcodeClass);
    }

    /**
     * The transformation for resourceClass or a superclass of it; none gives the unit one.
     */
    @SuppressWarnings("unchecked")
    public <Z> Transformation<Z> getTransformation(Class<Z> resourceClass) {
        // The first entry in the map's iteration order whose key is resourceClass or a supertype
        // of it wins, so with entries for both Object and Bitmap, the map's order decides which
        // one a Bitmap gets.
        for (Map.Entry<Class<?>, Transformation<?>> entry : transformations.entrySet()) {
            if (entry.getKey().isAssignableFrom(resourceClass)) {
                return (Transformation<Z>) entry.getValue();
            }
        }
        // The unit transformation hands the resource back unchanged.
        return UnitTransformation.get();
    }
}
