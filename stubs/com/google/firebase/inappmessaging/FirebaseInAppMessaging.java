// Stand-in for FirebaseInAppMessaging: the success listener merged into DispatchListener.onSuccess.
package com.google.firebase.inappmessaging;

public class FirebaseInAppMessaging {
    public static void b(String value) {
    }
}
