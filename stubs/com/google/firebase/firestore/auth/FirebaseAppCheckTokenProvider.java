// Stand-in for Firestore's App Check token provider: the continuation merged into DispatchListener.then; passes the task on.
package com.google.firebase.firestore.auth;

import com.google.android.gms.tasks.Task;

public class FirebaseAppCheckTokenProvider {
    public static Object a(Task task) {
        return task;
    }
}
