package unnamed;

/** The account of a signed-in user: its id and email. */
public final class FirebaseUser implements UserInfo {
    public final String uid;
    public final String email;

    public FirebaseUser(String uid, String email) {
        this.uid = uid;
        this.email = email;
    }

    @Override
    public String getUserId() {
        return uid;
    }
}
