package unnamed;

/* Makes results that hold a count. */
public final class Counter {
    public ResultValue of(int count) {
        return new ResultValue(count);
    }
}
