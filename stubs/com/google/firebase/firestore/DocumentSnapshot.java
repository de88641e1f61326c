// Stand-in for Firestore's DocumentSnapshot: a copy of a document's fields (null when absent).
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {
    private final Map<String, Object> fields;

    DocumentSnapshot(Map<String, Object> fields) {
        this.fields = fields;
    }

    /** The fields rebuilt as {@code type} (by Gson), or null when there is no document. */
    public <T> T toObject(Class<T> type) {
        // Gson reads fields directly, whereas Firestore maps through public getters, setters and
        // fields.
        return fields == null ? null : FirebaseFirestore.GSON.fromJson(FirebaseFirestore.GSON.toJsonTree(fields), type);
    }
}
