// Stand-in for datatransport's Transformer interface.
package com.google.android.datatransport;

public interface Transformer {
    Object apply(Object value);
}
