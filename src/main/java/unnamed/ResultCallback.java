/*
 * Receives a value and an accompanying FirebaseFirestoreException in one call.
 */
package unnamed;

public interface ResultCallback<T> {
    void onResult(T value, com.google.firebase.firestore.FirebaseFirestoreException error);
}
