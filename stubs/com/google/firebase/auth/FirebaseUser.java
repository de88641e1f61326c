// Stand-in for Firebase Auth's FirebaseUser (the signed-in user; nothing is called on it).
package com.google.firebase.auth;

public class FirebaseUser {
}
