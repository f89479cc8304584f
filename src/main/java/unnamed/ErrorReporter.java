/*
 * Reports a problem found while reading data by logging it as a warning.
 */
package unnamed;

import java.util.logging.Logger;

public final class ErrorReporter {
    private static final Logger LOG = Logger.getLogger("ErrorReporter");

    private ErrorReporter() {
    }

    public static void report(String message) {
        LOG.warning(message);
    }
}
