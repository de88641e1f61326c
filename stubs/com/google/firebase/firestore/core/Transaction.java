// Stand-in for Firestore's core Transaction: the continuation merged into DispatchListener.then; passes the task on.
package com.google.firebase.firestore.core;

import com.google.android.gms.tasks.Task;

public class Transaction {
    public static Object a(Task task) {
        return task;
    }
}
