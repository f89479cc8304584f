package unnamed;

/** A document as a read saw it, by its update time; NO_DOCUMENT is a read that found none. */
public final class Document {
    public static final Document NO_DOCUMENT = new Document(0L);

    public final long updateTime;

    public Document(long updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Document && updateTime == ((Document) o).updateTime;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(updateTime);
    }
}
