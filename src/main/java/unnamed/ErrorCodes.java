/* Play services status codes after which a request may be tried again: network error, internal error, interrupted, timeout. */
package unnamed;

import java.util.Set;

public final class ErrorCodes {
    public static final Set<Integer> RETRYABLE_CODES = Set.of(7, 8, 14, 15);

    private ErrorCodes() {
    }
}
