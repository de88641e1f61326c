// Stand-in for Firestore's util Util: the continuation merged into DispatchListener.then's default; passes the task on.
package com.google.firebase.firestore.util;

import com.google.android.gms.tasks.Task;

public class Util {
    public static Object e(Task task) {
        return task;
    }
}
