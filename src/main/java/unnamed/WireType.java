package unnamed;

/* Referenced by type only. */
public interface WireType {
}
