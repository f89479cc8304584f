/*
 * Tests future and coroutine plumbing. It covers an executor wrapper that turns a rejected task
 * into a failed future, a guard tied to an active client and id, and an actor whose job completion
 * fails a task and returns undelivered messages. It also covers channel segment creation and a
 * data store read that suspends and then caches its result.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

import static org.junit.Assert.*;

import java.util.*;
import java.util.concurrent.RejectedExecutionException;
import kotlin.Unit;
import kotlin.coroutines.*;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.*;
import org.junit.Test;

public class CoreFuturesTest {
    @Test
    public void rejectionFailsTheFutureOnce() {
        var settable = new DependentFuture.Settable<>();
        var rejected = new RejectedExecutionException("full");
        // The wrapped executor rejects the task, and FallbackExecutor fails the settable future
        // with that exception instead of throwing; the next setException is refused because the
        // future is already failed.
        new FallbackExecutor(r -> { throw rejected; }, settable).execute(() -> { });
        assertFalse(settable.setException(new Exception()));
        DelegatingFuture<?> delegating = new DelegatingFuture() {
            public FutureBase<?> delegate() { return settable; }
        };
        // The delegating future's toString ends with the delegate's own description, status and
        // cause.
        assertTrue(delegating.toString().endsWith("{delegate=Settable[status=FAILURE, cause=[" + rejected + "]]}"));
        // Exceptions other than rejection are not absorbed and reach the caller.
        assertThrows(IllegalStateException.class,
                () -> new FallbackExecutor(r -> { throw new IllegalStateException(); }, settable).execute(() -> { }));
    }

    @Test
    public void guardedClient() {
        Object client = new Object();
        ActiveClient[] active = {new ActiveClient(client, 1)};
        var guarded = new GuardedClient<>(new Object(), () -> active[0], () -> client, 1);
        int[] runs = {0};
        // The block runs because the active client is the same object with the same id 1, and
        // runIfActiveThen reports this with true.
        assertTrue(guarded.runIfActiveThen(() -> { runs[0]++; return Unit.INSTANCE; }));
        active[0] = new ActiveClient(client, 2);
        // Once the active client carries id 2, the guard skips the block and returns null.
        assertNull(guarded.runIfActive(() -> "ran"));
        assertEquals(1, runs[0]);
    }

    @Test
    public void actorJobCompletionCallsTheCallbacks() {
        Function1<? super Throwable, Unit>[] handler = new Function1[1];
        JobHandle job = new JobHandle() {
            public void invokeOnCompletion(Function1<? super Throwable, Unit> h) { handler[0] = h; }
            public CoroutineContext.Key<?> getKey() { return JobHandle.Key.INSTANCE; }
            public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) { return key == getKey() ? (E) this : null; }
            public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> op) { return op.invoke(initial, this); }
            public CoroutineContext minusKey(CoroutineContext.Key<?> key) { return EmptyCoroutineContext.INSTANCE; }
            public CoroutineContext plus(CoroutineContext context) { throw new UnsupportedOperationException(); }
        };
        List<Object> seen = new ArrayList<>();
        TaskCompletionSource<Object> done = new TaskCompletionSource<>();
        // The completion handler that the actor registers on the job is captured in handler, so
        // the test can complete the job by hand.
        var actor = new ActorHolder<>(() -> job, new CompletionCallback(null, done), (message, cause) -> seen.add(message), null);
        actor.channel.offer("m1");
        RuntimeException cause = new RuntimeException();
        // Completing the job with a cause fails the task with that cause and passes the
        // still-queued m1 to the undelivered-message callback. It also closes the channel, so
        // later offers return false.
        handler[0].invoke(cause);
        assertSame(cause, done.getTask().getException());
        assertEquals(List.of("m1"), seen);
        assertFalse(actor.channel.offer("m2"));
    }

    @Test
    public void createSegmentReference() {
        ChannelSegment<Object> first = new ChannelSegment<>(0, null, "channel", 0);
        // The new segment takes the requested id, links back to the given segment and shares its
        // channel.
        var next = (ChannelSegment<?>) CreateSegmentReference.INSTANCE.invoke(1L, first);
        assertEquals(List.of(1L, first, "channel"), List.of(next.id, next.prev, next.channel));
        assertThrows(NullPointerException.class, () -> CreateSegmentReference.INSTANCE.invoke(0L, ChannelSegments.NULL_SEGMENT));
    }

    @Test
    public void readDataContinuationResumesTheRead() {
        Continuation<Object>[] suspended = new Continuation[1];
        var store = new DataStoreImpl<Object>(c -> {
            suspended[0] = (Continuation<Object>) c;
            return IntrinsicsKt.getCOROUTINE_SUSPENDED();
        });
        Object[] done = {null};
        Continuation<CacheState> completion = new Continuation<CacheState>() {
            public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
            public void resumeWith(Object result) { done[0] = result; }
        };
        // The read function suspends, so the first call returns COROUTINE_SUSPENDED and keeps the
        // read's continuation.
        assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), DataStoreImpl.readDataAndUpdateCache(store, false, completion));
        // Resuming the read with v1 completes the caller with a CacheState holding v1.
        suspended[0].resumeWith("v1");
        assertEquals("v1", ((CacheState) done[0]).value);
        // The second call returns that same CacheState at once instead of suspending.
        assertSame(done[0], DataStoreImpl.readDataAndUpdateCache(store, false, completion));
    }
}
