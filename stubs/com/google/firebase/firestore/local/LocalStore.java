// Stand-in for Firestore's LocalStore: the supplier merged into UserCoinLoader.get.
package com.google.firebase.firestore.local;

import com.google.firebase.Timestamp;

import java.util.List;
import java.util.Set;

public class LocalStore {
    public static Object k(LocalStore store, Set keys, List mutations, Timestamp time) {
        return null;
    }
}
