// Stand-in for Firestore's AsyncQueue (a type only).
package com.google.firebase.firestore.util;

public class AsyncQueue {
}
