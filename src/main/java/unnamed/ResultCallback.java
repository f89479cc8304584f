/*
 * Receives a value and an accompanying g in one call.
 */
package unnamed;

public interface ResultCallback<T> {
    void onResult(T value, com.google.firebase.firestore.g error);
}
