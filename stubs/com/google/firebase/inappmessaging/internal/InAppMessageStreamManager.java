// Stand-in for In-App Messaging's InAppMessageStreamManager: the lambdas merged into DispatchListener and SignInSuccessHandler.apply; each passes its argument on.
package com.google.firebase.inappmessaging.internal;

import app.message.MessageStreamEvent;
import events.StreamItem;
import io.reactivex.functions.Function;

public class InAppMessageStreamManager {
    public static void C() {
    }

    public static boolean D(Boolean value) {
        return value;
    }

    public static Object F(Throwable error) {
        return error;
    }

    public static boolean d(InstallationIdResult result) {
        return result != null;
    }

    public static void g(MessageStreamEvent event) {
    }

    public static Object h(InAppMessageStreamManager manager, String userId, Function first, Function second, Function third, MessageStreamEvent event) {
        return event;
    }

    public static void i(String value) {
    }

    public static void j(Throwable error) {
    }

    public static Object m(StreamItem item) {
        return item;
    }

    public static void p(Throwable error) {
    }

    public static void r(MessageStreamEvent event) {
    }

    public static void v(Throwable error) {
    }

    public static void w(Throwable error) {
    }

    public static void x(Throwable error) {
    }

    public static void y(Boolean value) {
    }

    public static boolean z(Boolean value) {
        return value;
    }
}
