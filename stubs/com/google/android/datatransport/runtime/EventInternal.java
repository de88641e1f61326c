// Stand-in for datatransport's EventInternal (a type only).
package com.google.android.datatransport.runtime;

public class EventInternal {
}
