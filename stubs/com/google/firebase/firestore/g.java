// Stand-in for Cloud Firestore's error type g (com.google.firebase.firestore), as snapshot listeners receive it.
package com.google.firebase.firestore;

public class g extends Exception {
    public g(String message) {
        super(message);
    }
}
