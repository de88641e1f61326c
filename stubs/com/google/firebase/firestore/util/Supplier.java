// Stand-in for Firestore's util Supplier interface.
package com.google.firebase.firestore.util;

public interface Supplier {
    Object get();
}
