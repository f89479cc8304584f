/* Why getting a credential failed. */
package unnamed;

public abstract class CredentialFailure extends Exception {
    protected CredentialFailure(String message) {
        super(message);
    }
}
