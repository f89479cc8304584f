/*
 * A job in a coroutine context: it calls the handlers given to invokeOnCompletion once it
 * completes, with the failure or null.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

public interface JobHandle extends CoroutineContext.Element {
    void invokeOnCompletion(Function1<? super Throwable, Unit> handler);

    final class Key implements CoroutineContext.Key<JobHandle> {
        public static final Key INSTANCE = new Key();

        private Key() {
        }
    }
}
