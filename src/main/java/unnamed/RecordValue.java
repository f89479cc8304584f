package unnamed;

/** The value part of a stored record; fallback stands for a record without one. */
public final class RecordValue {
    public static final RecordValue fallback = new RecordValue(new IntLongPair(0, 0L));

    public final IntLongPair pair;

    public RecordValue(IntLongPair pair) {
        this.pair = pair;
    }
}
