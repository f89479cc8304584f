/*
 * Pairs an int with a long as a value. Two pairs are equal when both parts match, and the hash is
 * 31 times first plus the long's hash, so (1, 2) gives 33.
 */
package unnamed;

/** An int and a long kept together. */
public final class IntLongPair {
    public final int first;
    public final long second;

    public IntLongPair(int first, long second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof IntLongPair && first == ((IntLongPair) o).first && second == ((IntLongPair) o).second;
    }

    @Override
    public int hashCode() {
        return 31 * first + Long.hashCode(second);
    }
}
