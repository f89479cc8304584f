package unnamed;

/* The result of a mapping that failed. */
public final class Failure {
    public static final Failure INSTANCE = new Failure();

    private Failure() {
    }
}
