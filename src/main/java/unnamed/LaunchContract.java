package unnamed;

/** What a launched piece of work hands back. */
public final class LaunchContract {
    private LaunchContract() {
    }

    /** The value a launch came back with. */
    public static final class Outcome {
        public final Object value;

        public Outcome(Object value) {
            this.value = value;
        }
    }
}
