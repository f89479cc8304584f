package unnamed;

/** The credential an auth step signed in with, by provider. */
public final class Credential {
    public final String providerId;

    public Credential(String providerId) {
        this.providerId = providerId;
    }
}
