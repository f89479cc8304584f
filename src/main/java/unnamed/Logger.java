/* The project's log: messages go to java.util.logging under the name "unnamed". */
package unnamed;

public final class Logger {
    private static final java.util.logging.Logger LOG = java.util.logging.Logger.getLogger("unnamed");

    private Logger() {
    }

    public static void e(String message) {
        LOG.severe(message);
    }
}
