// Stand-in for Crashlytics' CrashlyticsReport (a type only).
package com.google.firebase.crashlytics.internal.model;

public class CrashlyticsReport {
}
