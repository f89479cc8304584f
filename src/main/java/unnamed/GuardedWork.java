package unnamed;

/** Work that runs inside a guarded section and gives back its result. */
public interface GuardedWork {
    Object execute();
}
