/*
 * A value computed by its initializer on first getValue, once, and kept.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class LazyValue<T> {
    private Function0<? extends T> initializer;
    private T value;

    public LazyValue(Function0<? extends T> initializer) {
        this.initializer = initializer;
    }

    public synchronized T getValue() {
        if (initializer != null) {
            value = initializer.invoke();
            initializer = null;
        }
        return value;
    }
}
