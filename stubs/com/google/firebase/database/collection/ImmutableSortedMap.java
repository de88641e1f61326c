// Stand-in for firebase-database-collection's ImmutableSortedMap: Builder's identity key translator.
package com.google.firebase.database.collection;

public class ImmutableSortedMap {
    public static class Builder {
        public interface KeyTranslator {
            Object translate(Object instance);
        }

        public static Object a(Object instance) {
            return instance;
        }
    }
}
