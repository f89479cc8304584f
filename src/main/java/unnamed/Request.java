package unnamed;

/** A service's token answer. */
public class Request implements ApiResponse {
    public final String token;

    public Request(String token) {
        this.token = token;
    }
}
