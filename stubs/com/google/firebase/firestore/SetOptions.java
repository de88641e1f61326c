// Stand-in for Firestore's SetOptions: only merge(), so a set with options merges fields.
package com.google.firebase.firestore;

public class SetOptions {
    private static final SetOptions MERGE = new SetOptions();

    public static SetOptions merge() {
        return MERGE;
    }
}
