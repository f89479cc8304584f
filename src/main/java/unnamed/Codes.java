/* Status codes. */
package unnamed;

public final class Codes {
    public static final int DEFAULT = 0;

    private Codes() {
    }
}
