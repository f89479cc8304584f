/* Marks a branch that valid input never reaches. */
package unnamed;

public final class Unreachable {
    private Unreachable() {
    }

    public static void fail() {
        throw new AssertionError("unreachable");
    }
}
