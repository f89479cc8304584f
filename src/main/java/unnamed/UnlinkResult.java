package unnamed;

import com.google.firebase.FirebaseApp;

import java.util.List;

/** The account after an unlink: its app, the user and the providers still linked. */
public final class UnlinkResult extends Response {
    public final FirebaseApp app;
    public final FirebaseUser user;
    public final List<String> providers;

    public UnlinkResult(FirebaseApp app, FirebaseUser user, List<String> providers) {
        this.app = app;
        this.user = user;
        this.providers = providers;
    }
}
