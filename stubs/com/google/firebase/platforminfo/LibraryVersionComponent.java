// Stand-in for firebase-common's LibraryVersionComponent: its VersionExtractor interface.
package com.google.firebase.platforminfo;

public class LibraryVersionComponent {
    public interface VersionExtractor {
        String extract(Object instance);
    }
}
