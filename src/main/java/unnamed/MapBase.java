package unnamed;

/* Base of map holders. */
public abstract class MapBase {
}
