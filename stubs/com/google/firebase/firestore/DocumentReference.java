// Stand-in for Firestore's DocumentReference: writes and reads one document of the in-memory store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    /** Replaces the document with the object's fields. */
    public Task<Void> set(Object data) {
        return write(data, false);
    }

    /** Merges the map's fields into the document (the options are always merge()). */
    public Task<Void> set(Map<String, Object> data, SetOptions options) {
        return write(data, true);
    }

    public Task<DocumentSnapshot> get() {
        synchronized (firestore.documents) {
            Map<String, Object> fields = firestore.documents.get(path);
            return firestore.answer(new DocumentSnapshot(fields == null ? null : new HashMap<>(fields)));
        }
    }

    private Task<Void> write(Object data, boolean merge) {
        synchronized (firestore.documents) {
            if (firestore.failure == null) {
                Map<String, Object> fields = FirebaseFirestore.GSON.fromJson(FirebaseFirestore.GSON.toJson(data), FirebaseFirestore.FIELDS);
                Map<String, Object> old = firestore.documents.get(path);
                if (merge && old != null) {
                    // This is a shallow putAll, so a nested map field is replaced whole, whereas
                    // Firestore's merge keeps the other keys inside nested maps.
                    old.putAll(fields);
                } else {
                    firestore.documents.put(path, fields);
                }
            }
            return firestore.answer(null);
        }
    }
}
