package unnamed;

/** Reads a backend JSON response into itself. */
public interface ResponseParser {
    ResponseParser parse(String json) throws ResponseFormatException;
}
