package unnamed;

import static org.junit.Assert.*;

import java.util.*;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import kotlin.Unit;
import kotlin.coroutines.*;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.*;
import org.junit.Test;

public class CoreFuturesTest {
    @Test
    public void atomicHelperComparesByReference() {
        FutureBase<Object> future = new DependentFuture.Settable<>();
        AtomicHelper helper = new AtomicHelperImpl();
        assertTrue(helper.compareAndSetValue(future, null, "a"));
        assertFalse(helper.compareAndSetValue(future, new String("a"), "b"));
        assertTrue(helper.compareAndSetListeners(future, null, Listener.NO_OP));
        Waiter waiter = new Waiter();
        assertTrue(helper.compareAndSetWaiters(future, null, waiter));
        assertFalse(helper.compareAndSetWaiters(future, null, new Waiter()));
        assertSame(waiter, future.waiters);
    }

    @Test
    public void fallbackExecutorFailsTheFutureOnRejection() {
        DependentFuture.Settable<Object> settable = new DependentFuture.Settable<>();
        RejectedExecutionException rejected = new RejectedExecutionException("full");
        Executor rejecting = r -> { throw rejected; };
        new FallbackExecutor(rejecting, settable).execute(() -> { });
        assertSame(rejected, ((FutureBase.Failure) settable.value).cause);
        DelegatingFuture<?> delegating = new DelegatingFuture() {
            public FutureBase<?> delegate() { return settable; }
        };
        assertEquals("status=FAILURE, cause=[" + rejected + "]", delegating.descriptor().toString());
        assertTrue(delegating.toString().endsWith("{delegate=Settable[status=FAILURE, cause=[" + rejected + "]]}"));
        Executor failing = r -> { throw new IllegalStateException(); };
        assertThrows(IllegalStateException.class, () -> new FallbackExecutor(failing, settable).execute(() -> { }));
    }

    @Test
    public void guardedClientRunsOnlyForTheActiveClient() {
        Object client = new Object();
        ActiveClient[] active = {new ActiveClient(client, 1)};
        GuardedClient<Object> guarded = new GuardedClient<>(new Object(), () -> active[0], () -> client, 1);
        assertEquals("ran", guarded.runIfActive(() -> "ran"));
        List<String> runs = new ArrayList<>();
        assertTrue(guarded.runIfActiveThen(() -> { runs.add("then"); return Unit.INSTANCE; }));
        active[0] = new ActiveClient(client, 2);
        assertNull(guarded.runIfActive(() -> "ran"));
        assertFalse(guarded.runIfActiveThen(() -> { runs.add("again"); return Unit.INSTANCE; }));
        assertEquals(Arrays.asList("then"), runs);
    }

    @Test
    public void actorJobCompletionCallsTheCallbacks() {
        TestJob job = new TestJob();
        List<Object> seen = new ArrayList<>();
        ActorHolder<Object> actor = new ActorHolder<>(() -> job, seen::add, (message, cause) -> seen.add(message), null);
        actor.channel.offer("m1");
        actor.channel.offer("m2");
        Throwable cause = new RuntimeException("done");
        job.handler.invoke(cause);
        assertEquals(Arrays.asList(cause, "m1", "m2"), seen);
        assertFalse(actor.channel.offer("m3"));
        assertEquals(1, actor.mutex.get());
        assertNotNull(new ActorHolder<>(() -> EmptyCoroutineContext.INSTANCE, seen::add, null, null).channel);
    }

    @Test
    public void createSegmentReferenceBuildsTheNextSegment() {
        ChannelSegment<Object> first = new ChannelSegment<>(0, null, "channel", 0);
        ChannelSegment<?> next = (ChannelSegment<?>) CreateSegmentReference.INSTANCE.invoke(1L, first);
        assertEquals(1, next.id);
        assertSame(first, next.prev);
        assertEquals("channel", next.channel);
        assertThrows(NullPointerException.class, () -> CreateSegmentReference.INSTANCE.invoke(0L, ChannelSegments.NULL_SEGMENT));
    }

    @Test
    public void readDataContinuationResumesTheRead() {
        Continuation<?>[] suspended = {null};
        Object[] next = {null};
        DataStoreImpl<Object> store = new DataStoreImpl<>(c -> {
            suspended[0] = c;
            return next[0] != null ? next[0] : IntrinsicsKt.getCOROUTINE_SUSPENDED();
        });
        Object[] done = {null};
        Continuation<CacheState> completion = new Continuation<CacheState>() {
            public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
            public void resumeWith(Object result) { done[0] = result; }
        };
        assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), DataStoreImpl.readDataAndUpdateCache(store, false, completion));
        assertTrue(suspended[0] instanceof ReadDataContinuation);
        ((Continuation<Object>) suspended[0]).resumeWith("v1");
        assertEquals("v1", ((CacheState) done[0]).value);
        assertSame(store.cache, done[0]);
        assertSame(store.cache, DataStoreImpl.readDataAndUpdateCache(store, false, completion));
        next[0] = "v2";
        CacheState fresh = (CacheState) DataStoreImpl.readDataAndUpdateCache(store, true, completion);
        assertEquals(Arrays.asList("v2", 2), Arrays.asList(fresh.value, fresh.version));
    }

    /* The job that an actor's caller puts in the scope's context. */
    static final class TestJob implements JobHandle {
        Function1<? super Throwable, Unit> handler;

        public void invokeOnCompletion(Function1<? super Throwable, Unit> handler) { this.handler = handler; }
        public CoroutineContext.Key<?> getKey() { return JobHandle.Key.INSTANCE; }
        public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) { return key == getKey() ? (E) this : null; }
        public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> op) { return op.invoke(initial, this); }
        public CoroutineContext minusKey(CoroutineContext.Key<?> key) { return key == getKey() ? EmptyCoroutineContext.INSTANCE : this; }
        public CoroutineContext plus(CoroutineContext context) { throw new UnsupportedOperationException(); }
    }
}
