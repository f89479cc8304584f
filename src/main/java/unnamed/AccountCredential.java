package unnamed;

/** A sign-in credential: its provider ("password" for email) and the email it signs in. */
public final class AccountCredential {
    public final String providerId;
    public final String email;

    public AccountCredential(String providerId, String email) {
        this.providerId = providerId;
        this.email = email;
    }
}
