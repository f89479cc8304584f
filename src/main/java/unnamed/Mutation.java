package unnamed;

/** One write of a batch, to a document. */
public final class Mutation {
    public final DocumentKey key;

    public Mutation(DocumentKey key) {
        this.key = key;
    }
}
