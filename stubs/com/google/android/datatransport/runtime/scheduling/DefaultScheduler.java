// Stand-in for datatransport's DefaultScheduler: the critical section merged into CoinSaveHandler.execute.
package com.google.android.datatransport.runtime.scheduling;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

public class DefaultScheduler {
    public static Object b(DefaultScheduler scheduler, TransportContext context, EventInternal event) {
        return null;
    }
}
