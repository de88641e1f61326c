// Stand-in for Firestore's CompositeFilter: the filter function merged into DispatchListener.apply; passes the filter on.
package com.google.firebase.firestore.core;

public class CompositeFilter {
    public static Object a(FieldFilter filter) {
        return filter;
    }
}
