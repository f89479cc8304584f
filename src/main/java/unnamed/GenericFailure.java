/* The credential request failed otherwise. */
package unnamed;

public final class GenericFailure extends CredentialFailure {
    public GenericFailure(String message) {
        super(message);
    }
}
