// Stand-in for Cloud Firestore: a small working store in memory, documents kept as field maps,
// answered through gms Tasks (listeners run on the main looper).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public class FirebaseFirestore {
    static final Gson GSON = new Gson();
    static final Type FIELDS = new TypeToken<Map<String, Object>>() {}.getType();
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();
    /** Documents by "collection/id". */
    final Map<String, Map<String, Object>> documents = new HashMap<>();
    volatile Exception failure;

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(this, path);
    }

    /** Test hook: forgets every document. */
    public void clear() {
        synchronized (documents) {
            documents.clear();
        }
    }

    /** Test hook: later reads and writes fail with this error and change nothing (null: they succeed). */
    public void setFailure(Exception failure) {
        this.failure = failure;
    }

    /** The transaction function merged into CoinSaveHandler.apply; passes the transaction on. */
    public static Object c(FirebaseFirestore firestore, Executor executor, Transaction.Function function, com.google.firebase.firestore.core.Transaction transaction) {
        return transaction;
    }

    <T> Task<T> answer(T result) {
        // Tasks are complete before they are returned, whereas real Firestore completes them
        // later.
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        if (failure != null) {
            source.setException(failure);
        } else {
            source.setResult(result);
        }
        return source.getTask();
    }
}
