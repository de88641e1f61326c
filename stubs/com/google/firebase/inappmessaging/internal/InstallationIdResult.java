// Stand-in for In-App Messaging's InstallationIdResult (a type only).
package com.google.firebase.inappmessaging.internal;

public class InstallationIdResult {
}
