package unnamed;

/** The connection to the Firestore backend, with the credentials its calls carry. */
public final class RemoteDatastore {
    public final CredentialsProvider credentialsProvider;

    public RemoteDatastore(CredentialsProvider credentialsProvider) {
        this.credentialsProvider = credentialsProvider;
    }
}
