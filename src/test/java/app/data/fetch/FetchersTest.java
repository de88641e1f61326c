/*
 * Checks two fetch helpers: that ByteBufferRewinder rewinds to position 0 without touching limit
 * or contents, and how ByteArrayOrFileFetcher reports size and data class for each source.
 */
package app.data.fetch;

import static org.junit.Assert.*;

import org.junit.Test;

import java.io.File;
import java.nio.ByteBuffer;

public class FetchersTest {
    @Test
    public void rewinderResetsPositionOnly() {
        ByteBuffer buffer = ByteBuffer.wrap(new byte[]{1, 2, 3});
        buffer.limit(2).position(2);
        assertSame(buffer, new ByteBufferRewinder(buffer).rewindAndGet());
        assertEquals(0, buffer.position());
        assertEquals(2, buffer.limit());
        assertEquals(2, buffer.get(1));
    }

    @Test
    public void byteArrayOrFileSizes() {
        ByteArrayOrFileFetcher bytes = new ByteArrayOrFileFetcher(new byte[4096]);
        assertEquals(4096, bytes.size());
        assertEquals(byte[].class, bytes.getDataClass());
        ByteArrayOrFileFetcher file = new ByteArrayOrFileFetcher(new File("big.bin"));
        // The test does not create big.bin, and a File source still reports size 1, not a length
        // in bytes.
        assertEquals(1, file.size());
        assertEquals(File.class, file.getDataClass());
    }
}
