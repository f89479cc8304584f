/* The credential request failed for a reason that may pass; it may be tried again. */
package unnamed;

public final class RetryableFailure extends CredentialFailure {
    public RetryableFailure(String message) {
        super(message);
    }
}
