// Stand-in for Firestore's util Function interface.
package com.google.firebase.firestore.util;

public interface Function {
    Object apply(Object value);
}
