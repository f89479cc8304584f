/* Receives the phone number of a picked contact, or null when none was picked. */
package unnamed;

public interface ContactResultCallback {
    void onResult(String phone);
}
