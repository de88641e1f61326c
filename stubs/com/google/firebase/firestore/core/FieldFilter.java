// Stand-in for Firestore's FieldFilter (a type only).
package com.google.firebase.firestore.core;

public class FieldFilter {
}
