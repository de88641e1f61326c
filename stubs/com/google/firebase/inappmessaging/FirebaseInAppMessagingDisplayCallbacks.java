// Stand-in for In-App Messaging's display callbacks interface (a type only).
package com.google.firebase.inappmessaging;

public interface FirebaseInAppMessagingDisplayCallbacks {
}
