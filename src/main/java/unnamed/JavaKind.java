package unnamed;

/* Referenced by type only. */
public interface JavaKind {
}
