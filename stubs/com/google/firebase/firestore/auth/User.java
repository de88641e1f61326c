// Stand-in for Firestore's auth User (a type only).
package com.google.firebase.firestore.auth;

public class User {
}
