/*
 * Tests the app.cache decode classes against the real Glide instance under Robolectric:
 * ResourceCacheKey equality and digest, ResourceCacheGenerator finding a file already on disk, and
 * FetcherCallback feeding a SourceGenerator. helper fixes the size at 10 by 20, the signature sig
 * and one shared disk cache. The callback object stores the last ready or failed arguments and
 * counts reschedules for the asserts.
 */
package app.cache;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.resource.UnitTransformation;
import com.bumptech.glide.signature.ObjectKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GlideCacheTest {
    final Context context = RuntimeEnvironment.getApplication();
    final Glide glide = Glide.get(context);
    final File model = new File(context.getCacheDir(), "m.png");
    final Key sig = new ObjectKey("sig");
    final Options options = new Options();
    /**
     * A 1 << 20 byte (1 MiB) disk cache in its own directory, so the put in the generator test is
     * visible to generators built later from the same provider.
     */
    final Engine.LazyDiskCacheProvider disk = new Engine.LazyDiskCacheProvider(
            new DiskLruCacheFactory(new File(context.getCacheDir(), "disk").getPath(), 1 << 20));
    /**
     * Null until the matching callback fires; JUnit makes a new instance per test, so they start
     * null in each test.
     */
    Object[] ready, failed;
    int reschedules;
    final DataFetcherGenerator.FetcherReadyCallback cb = new DataFetcherGenerator.FetcherReadyCallback() {
        public void reschedule() { reschedules++; }
        public void onDataFetcherReady(Key k, Object d, DataFetcher<?> f, DataSource s, Key a) { ready = new Object[]{k, d, f, s, a}; }
        public void onDataFetcherFailed(Key a, Exception e, DataFetcher<?> f, DataSource s) { failed = new Object[]{a, e, f, s}; }
    };

    ResourceCacheGenerator generator(Object model, Class<?> resource, Class<?> transcode) {
        return new ResourceCacheGenerator(helper(model, resource, transcode, DiskCacheStrategy.ALL), cb);
    }

    DecodeHelper<?> helper(Object model, Class<?> resource, Class<?> transcode, DiskCacheStrategy strategy) {
        return new DecodeHelper<>(glide, model, sig, 10, 20, resource, transcode, Priority.NORMAL, options,
                new HashMap<>(), strategy, disk);
    }

    ResourceCacheKey key(int w, int h, Class<?> resource) {
        return new ResourceCacheKey(new LruArrayPool(), new ObjectKey("src"), sig, w, h, null, resource, options);
    }

    @Test
    public void resourceCacheKeyEqualityAndDigestOrder() {
        assertEquals(key(100, 200, Object.class), key(100, 200, Object.class));
        assertNotEquals(key(100, 200, Object.class), key(200, 100, Object.class));
        assertNotEquals(key(100, 200, Object.class), key(100, 200, String.class));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        key(100, 200, Object.class).updateDiskCacheKey(new MessageDigest("rec") {
            protected void engineUpdate(byte b) { out.write(b); }
            protected void engineUpdate(byte[] b, int o, int l) { out.write(b, o, l); }
            protected byte[] engineDigest() { return null; }
            protected void engineReset() { }
        });
        // The digest order is signature, source key, width and height as raw bytes, then the
        // resource class name; the null transformation and empty options add no bytes.
        assertEquals("sigsrc\0\0\0d\0\0\0\u00c8java.lang.Object", new String(out.toByteArray(), StandardCharsets.ISO_8859_1));
    }

    @Test
    public void resourceCacheGeneratorFindsCachedFile() throws Exception {
        // With nothing stored yet, startNext finds no file and returns false.
        assertFalse(generator(model, Object.class, Drawable.class).startNext());
        List<Class<?>> classes = glide.getRegistry().getRegisteredResourceClasses(File.class, Object.class, Drawable.class);
        // The key must match what the generator looks up: the same model, signature and 10 by 20
        // size, the unit transformation and the last registered resource class for File to
        // Drawable.
        ResourceCacheKey key = new ResourceCacheKey(glide.getArrayPool(), new ObjectKey(model), sig, 10, 20,
                UnitTransformation.get(), classes.get(classes.size() - 1), options);
        // The writer stores two bytes and returns true so the disk cache commits the entry.
        disk.getDiskCache().put(key, f -> { try { Files.write(f.toPath(), new byte[]{1, 2}); return true; } catch (Exception e) { return false; } });
        assertTrue(generator(model, Object.class, Drawable.class).startNext());
        assertArrayEquals(new Object[]{new ObjectKey(model), DataSource.RESOURCE_DISK_CACHE, key}, new Object[]{ready[0], ready[3], ready[4]});
        // No keys, no load path
        assertFalse(generator("", Integer.class, Drawable.class).startNext());
        // A File transcode with an Integer resource also yields false, while Integer to Drawable
        // below is expected to throw IllegalStateException instead.
        assertFalse(generator(model, Integer.class, File.class).startNext());
        assertThrows(IllegalStateException.class, () -> generator(model, Integer.class, Drawable.class).startNext());
    }

    @Test
    public void fetcherCallbackDropsStaleAndParksCacheable() {
        SourceGenerator gen = new SourceGenerator(helper(model, Object.class, Drawable.class, DiskCacheStrategy.DATA), cb);
        ModelLoader<File, ?> loader = glide.getRegistry().getModelLoaders(model).get(0);
        gen.loadData = loader.buildLoadData(model, 1, 1, options);
        gen.originalKey = sig;
        // Built from a second LoadData for the same model, so it is not gen's current loadData and
        // both its callbacks must do nothing.
        FetcherCallback stale = new FetcherCallback(gen, loader.buildLoadData(model, 1, 1, options));
        stale.onDataReady("x");
        stale.onLoadFailed(new Exception());
        assertEquals(0, reschedules);
        assertNull(ready);
        assertNull(failed);
        FetcherCallback current = new FetcherCallback(gen, gen.loadData);
        current.onDataReady("x");
        // With DiskCacheStrategy.DATA the data is parked in dataToCache and the job is rescheduled
        // once rather than reported ready.
        assertEquals("x", gen.dataToCache);
        assertEquals(1, reschedules);
        current.onDataReady(null);
        // A null result goes straight to onDataFetcherReady with DataSource.LOCAL and the original
        // key sig as the attempted key.
        assertArrayEquals(new Object[]{new ObjectKey(model), null, gen.loadData.fetcher, DataSource.LOCAL, sig}, ready);
        Exception e = new Exception();
        current.onLoadFailed(e);
        assertArrayEquals(new Object[]{sig, e, gen.loadData.fetcher, DataSource.LOCAL}, failed);
    }
}
