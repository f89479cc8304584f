/*
 * Builder form of a state holder that exposes its config and can make a copy of itself.
 */
package unnamed;

public interface MutableBuilder<S> extends StateHolder<S> {
    BuilderConfig getConfig();
    MutableBuilder<S> copy();
}
