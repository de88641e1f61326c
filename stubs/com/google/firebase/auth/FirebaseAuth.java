// Stand-in for Firebase Auth: anonymous sign-in on this device, answered through gms Tasks.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private FirebaseUser currentUser;
    private Exception signInError;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** Signs in a new user, or fails with the error set by {@link #setSignInError}. */
    public Task<AuthResult> signInAnonymously() {
        // The task is already complete when returned, whereas the real FirebaseAuth completes it
        // later, after contacting its server.
        TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
        if (signInError != null) {
            source.setException(signInError);
        } else {
            currentUser = new FirebaseUser();
            source.setResult(new AuthResult());
        }
        return source.getTask();
    }

    /** Test hook: forgets the current user. */
    public void signOut() {
        currentUser = null;
    }

    /** Test hook: later sign-ins fail with this error (null: they succeed). */
    public void setSignInError(Exception error) {
        signInError = error;
    }
}
