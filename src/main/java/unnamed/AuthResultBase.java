package unnamed;

/** What a finished auth step gives back: the user, the credential used and the request code. */
public abstract class AuthResultBase {
    public abstract UserInfo getUser();

    public abstract Integer getRequestCode();

    public abstract Credential getCredential();
}
