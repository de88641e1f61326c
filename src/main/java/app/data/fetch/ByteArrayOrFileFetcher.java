/*
 * Wraps one payload, either an in-memory byte array or a File, behind the DataContainer methods;
 * the type tag set by the chosen constructor decides how size, data class and value are reported.
 */
package app.data.fetch;

import app.cache.DataContainer;
import app.common.CommonUtils;

import java.io.File;

/**
 * Holds either a byte array (type 0) or a file (type 1).
 */
public final class ByteArrayOrFileFetcher implements DataContainer {
    public final Object data;
    /**
     * 0 when built from a byte array, 1 when built from a File; it is fixed for the object's life
     * and read by the switch in size, getDataClass and get.
     */
    public final int type;

    public ByteArrayOrFileFetcher(byte[] data) {
        this.type = 0;
        CommonUtils.checkNotNull(data);
        this.data = data;
    }

    public ByteArrayOrFileFetcher(File data) {
        this.type = 1;
        CommonUtils.checkNotNull(data);
        this.data = data;
    }

    @Override
    public final void cleanup() {
    }

    @Override
    public final int size() {
        switch (this.type) {
            case 0:
                // A 1024-byte array reports 1024, while a File reports 1 whatever its length on
                // disk.
                return ((byte[]) this.data).length;
            default:
                return 1;
        }
    }

    @Override
    public final Class getDataClass() {
        switch (this.type) {
            case 0:
                return byte[].class;
            default:
                return this.data.getClass();
        }
    }

    @Override
    public final Object get() {
        switch (this.type) {
            case 0:
                return (byte[]) this.data;
            default:
                return this.data;
        }
    }
}
