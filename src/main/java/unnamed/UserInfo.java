package unnamed;

/** A signed-in user as the auth results show it. */
public interface UserInfo {
    String getUserId();
}
