/* The user or the app cancelled the credential request. */
package unnamed;

public final class CancelledFailure extends CredentialFailure {
    public CancelledFailure(String message) {
        super(message);
    }
}
