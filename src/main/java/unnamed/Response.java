package unnamed;

/** A backend response handed back with the request it answers. */
public class Response {
}
