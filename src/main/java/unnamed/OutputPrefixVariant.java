package unnamed;

/* How a key's id is prefixed to its output. */
public enum OutputPrefixVariant {
    TINK,
    CRUNCHY,
    NO_PREFIX
}
