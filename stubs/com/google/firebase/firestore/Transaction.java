// Stand-in for Firestore's Transaction: its Function interface (a type only here).
package com.google.firebase.firestore;

public class Transaction {
    /**
     * Empty here, while Firestore's declares apply(Transaction).
     */
    public interface Function {
    }
}
