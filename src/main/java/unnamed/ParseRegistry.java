package unnamed;

/* Extensions known while parsing; none are registered. */
public final class ParseRegistry {
}
