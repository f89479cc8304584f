package unnamed;

/** One stored record, read from a cursor row, under the key it was queried for. */
public final class CursorRecord {
    public final String key;
    public final int type;
    public final RecordValue value;
    public final int count;
    public final long timestamp;

    public CursorRecord(String key, int type, RecordValue value, int count, long timestamp) {
        this.key = key;
        this.type = type;
        this.value = value;
        this.count = count;
        this.timestamp = timestamp;
    }
}
