package unnamed;

/* Parameters of a key type; hasIdRequirement tells whether keys carry an id prefix. */
public abstract class KeyParameters {
    public abstract boolean hasIdRequirement();
}
