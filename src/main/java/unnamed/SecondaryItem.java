package unnamed;

/* Element type of one of LiteMessage's repeated fields. */
public final class SecondaryItem {
}
