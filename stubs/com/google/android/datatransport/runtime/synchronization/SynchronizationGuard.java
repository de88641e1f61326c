// Stand-in for datatransport's SynchronizationGuard: its CriticalSection interface.
package com.google.android.datatransport.runtime.synchronization;

public interface SynchronizationGuard {
    interface CriticalSection {
        Object execute();
    }
}
