package unnamed;

/** The backend request a response answers. */
public class Request {
}
