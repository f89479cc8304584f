package unnamed;

/** The auth token source of a datastore; an invalidated token is refreshed before the next call. */
public final class CredentialsProvider {
    public volatile boolean forceRefresh;

    public void invalidateToken() {
        forceRefresh = true;
    }
}
