package unnamed;

/* The client currently active, with the generation it became active in. */
public final class ActiveClient {
    public final Object client;
    public final long generation;

    public ActiveClient(Object client, long generation) {
        this.client = client;
        this.generation = generation;
    }
}
