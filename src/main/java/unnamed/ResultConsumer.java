package unnamed;

/** Takes the outcome of a launch. */
public interface ResultConsumer {
    void accept(LaunchContract.Outcome outcome);
}
