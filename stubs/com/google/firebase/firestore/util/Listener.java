// Stand-in for Firestore's util Listener interface.
package com.google.firebase.firestore.util;

public interface Listener {
    void onValue(Object value);
}
