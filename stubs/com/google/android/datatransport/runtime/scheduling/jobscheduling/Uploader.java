// Stand-in for datatransport's Uploader: the critical sections merged into SwitchCallback.execute.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import java.util.Map;

public class Uploader {
    public static Object c(Uploader uploader, Map counts) {
        return null;
    }

    public static Object g(Uploader uploader, Iterable events) {
        return null;
    }
}
