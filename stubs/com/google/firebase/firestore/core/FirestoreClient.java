// Stand-in for Firestore's FirestoreClient: the lambdas merged into DispatchListener (then, onValue) and UserCoinLoader.onValue.
package com.google.firebase.firestore.core;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.auth.User;
import com.google.firebase.firestore.util.AsyncQueue;

import java.util.concurrent.atomic.AtomicBoolean;

public class FirestoreClient {
    public static Object b(Task task) {
        return task;
    }

    public static void l(String value) {
    }

    public static void u(FirestoreClient client, AtomicBoolean initialized, TaskCompletionSource source, AsyncQueue queue, User user) {
    }
}
