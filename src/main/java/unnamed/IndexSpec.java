package unnamed;

/** A Firestore index, as its parts. */
public final class IndexSpec {
    private IndexSpec() {
    }

    /** One indexed field and how it is indexed. */
    public static final class Part {
        private final FieldPathRef path;
        private final Kind kind;

        public Part(FieldPathRef path, Kind kind) {
            this.path = path;
            this.kind = kind;
        }

        public FieldPathRef path() {
            return path;
        }

        public Kind kind() {
            return kind;
        }

        public enum Kind {
            ASCENDING,
            DESCENDING,
            CONTAINS
        }
    }
}
