/*
 * Wraps a document path string as a key that is compared, hashed and printed by that path alone.
 */
package unnamed;

/** The path of a Firestore document, such as "rooms/a". */
public final class DocumentKey {
    public final String path;

    public DocumentKey(String path) {
        this.path = path;
    }

    @Override
    public boolean equals(Object o) {
        // Paths must match exactly, character for character.
        return o instanceof DocumentKey && path.equals(((DocumentKey) o).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return path;
    }
}
