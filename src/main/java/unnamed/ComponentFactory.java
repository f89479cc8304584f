package unnamed;

/** Builds a component on each call to get(). */
public interface ComponentFactory {
    Object get();
}
