// Stand-in for Cloud Firestore's FirebaseFirestoreException (com.google.firebase.firestore), which no registry here serves.
/* A Firestore failure with its status code. */
package com.google.firebase.firestore;

public class FirebaseFirestoreException extends Exception {
    private final Code code;

    public FirebaseFirestoreException(String message, Code code) {
        super(message);
        this.code = code;
    }

    public Code getCode() {
        return code;
    }

    public enum Code {
        INVALID_ARGUMENT,
        UNAUTHENTICATED
    }
}
