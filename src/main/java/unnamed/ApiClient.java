package unnamed;

/** Holds the service that requests are sent through. */
public class ApiClient {
    public final Object service;

    public ApiClient(Object service) {
        this.service = service;
    }
}
