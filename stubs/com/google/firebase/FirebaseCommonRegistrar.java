// Stand-in for firebase-common's registrar: the four version extractors merged into DispatchListener.extract.
package com.google.firebase;

import android.content.Context;

public class FirebaseCommonRegistrar {
    /**
     * Always null here, whereas the registrar's extractors read a version string from the context.
     */
    public static String a(Context context) {
        return null;
    }

    public static String b(Context context) {
        return null;
    }

    public static String c(Context context) {
        return null;
    }

    public static String d(Context context) {
        return null;
    }
}
