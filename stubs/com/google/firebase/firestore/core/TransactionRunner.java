// Stand-in for Firestore's TransactionRunner: the two completion listeners merged into SwitchCallback.onComplete.
package com.google.firebase.firestore.core;

import com.google.android.gms.tasks.Task;

public class TransactionRunner {
    public static void a(TransactionRunner runner, Transaction transaction, Task task) {
    }

    public static void b(TransactionRunner runner, Task commitTask, Task task) {
    }
}
