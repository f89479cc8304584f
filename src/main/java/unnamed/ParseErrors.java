/* Wraps a parse failure with what was being parsed and the text it came from. */
package unnamed;

public final class ParseErrors {
    private ParseErrors() {
    }

    public static ResponseFormatException wrap(Exception cause, String what, String json) {
        return new ResponseFormatException("Failed to parse " + what + " for string [" + json + "] with exception: "
                + cause.getMessage(), cause);
    }
}
