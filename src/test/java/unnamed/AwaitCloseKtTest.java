/*
 * Checks that awaitClose, used as the body of a produce coroutine, suspends until the channel is
 * closed and then runs its block once. A second call, made with a continuation whose context holds
 * no producer Job, throws IllegalStateException without running the block.
 */
package unnamed;

import static org.junit.Assert.*;

import kotlin.Unit;
import kotlin.coroutines.*;
import kotlinx.coroutines.*;
import kotlinx.coroutines.channels.*;
import org.junit.Test;

public class AwaitCloseKtTest {
    @Test
    public void awaitCloseRunsTheBlockOnceTheChannelCloses() {
        int[] cleanups = {0};
        // The unconfined dispatcher starts the producer at once on this thread, so the counter can
        // be read right after produce and close.
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());
        ReceiveChannel<?> channel = ProduceKt.produce(scope, EmptyCoroutineContext.INSTANCE, 0,
                (producer, c) -> AwaitCloseKt.awaitClose(producer, () -> { cleanups[0]++; return Unit.INSTANCE; }, c));
        assertEquals(0, cleanups[0]);
        ((SendChannel<?>) channel).close(null);
        assertEquals(1, cleanups[0]);
        Continuation<Unit> outside = new Continuation<Unit>() {
            public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
            public void resumeWith(Object result) { }
        };
        assertThrows(IllegalStateException.class, () -> AwaitCloseKt.awaitClose((ProducerScope<?>) channel, () -> { cleanups[0]++; return Unit.INSTANCE; }, outside));
        assertEquals(1, cleanups[0]);
    }
}
