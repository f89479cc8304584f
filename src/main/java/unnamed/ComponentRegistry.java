package unnamed;

/** Holds the components a Firestore instance was built from. */
public final class ComponentRegistry {
    public final ComponentLookup store = new ComponentLookup();
}
