package unnamed;

/** A response a service hands to a ResponseCallback. */
public interface ApiResponse {
}
