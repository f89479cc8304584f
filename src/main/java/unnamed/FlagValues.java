/*
 * The flag states by wire number: forNumber gives 1 + the number for a known state, 0 otherwise.
 */
package unnamed;

public final class FlagValues {
    public static final int UNSPECIFIED = 0;
    public static final int DISABLED = 1;
    public static final int ENABLED = 2;

    public static int forNumber(int number) {
        return number >= UNSPECIFIED && number <= ENABLED ? number + 1 : 0;
    }
}
