package unnamed;

/** The value part of a stored record. */
public final class RecordValue {
    public final IntLongPair pair;

    public RecordValue(IntLongPair pair) {
        this.pair = pair;
    }
}
