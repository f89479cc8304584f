package unnamed;

/** Gives the instance a component stands for, given the components it may look up. */
public interface InstanceFactory {
    Object getTarget(ComponentLookup lookup);
}
