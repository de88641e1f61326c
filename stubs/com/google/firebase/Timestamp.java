// Stand-in for Firebase's Timestamp (a type only; nothing is called on it).
package com.google.firebase;

public class Timestamp {
}
