// Stand-in for In-App Messaging's InAppMessage (a type only).
package com.google.firebase.inappmessaging.model;

public class InAppMessage {
}
