package unnamed;

/** An account update to send: the token to set, flagged when a fresh token is wanted back. */
public class UpdateRequest {
    public boolean flagged;
    public String token;
}
