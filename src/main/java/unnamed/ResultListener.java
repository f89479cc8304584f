package unnamed;

/** Receives the outcome of an operation: its result or its failure. */
public interface ResultListener {
    void onResult(Object result);

    void onFailure(Exception e);
}
