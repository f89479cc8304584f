/*
 * The precondition a write carries: none (EMPTY), that the document exists or not (of), or that it is still
 * the version that was read.
 */
package unnamed;

public final class MutationResult {
    public static final MutationResult EMPTY = new MutationResult(null, null);

    public final Document document;
    public final Boolean exists;

    public MutationResult(Document document, Boolean exists) {
        this.document = document;
        this.exists = exists;
    }

    public static MutationResult of(boolean exists) {
        return new MutationResult(null, exists);
    }
}
