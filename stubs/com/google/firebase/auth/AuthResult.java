// Stand-in for Firebase Auth's AuthResult (a sign-in's answer; nothing is called on it).
package com.google.firebase.auth;

public class AuthResult {
}
