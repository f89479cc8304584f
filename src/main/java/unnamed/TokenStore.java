package unnamed;

/** The tokens of a signed-in session. */
public final class TokenStore {
    public final String accessToken;
    public final String refreshToken;

    public TokenStore(String accessToken, String refreshToken) {
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
    }
}
