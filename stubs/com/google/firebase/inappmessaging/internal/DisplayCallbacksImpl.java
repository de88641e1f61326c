// Stand-in for In-App Messaging's DisplayCallbacksImpl: the actions merged into DispatchListener (accept, run).
package com.google.firebase.inappmessaging.internal;

public class DisplayCallbacksImpl {
    public static void b(Throwable error) {
    }

    public static void d(Throwable error) {
    }

    public static void g() {
    }

    public static void k() {
    }
}
