package unnamed;

/* The configuration a mutable builder was made with. */
public final class BuilderConfig {
}
