package unnamed;

/* A configuration's settings; EMPTY holds none. */
public final class Settings {
    public static final Settings EMPTY = new Settings();
}
