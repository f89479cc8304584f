/*
 * A data store that keeps the last value read in a cache. readDataAndUpdateCache returns the
 * cache when it holds a value and no fresh read is required; otherwise it reads through the
 * suspending reader and caches the result with the next version. It is a coroutine state machine:
 * when the reader suspends, its ReadDataContinuation re-enters it with the value read.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;

public final class DataStoreImpl<T> {
    public final Function1<Continuation<? super T>, Object> reader;
    public volatile CacheState cache;

    public DataStoreImpl(Function1<Continuation<? super T>, Object> reader) {
        this.reader = reader;
    }

    public static Object readDataAndUpdateCache(DataStoreImpl<Object> store, boolean requireRead, Continuation<? super CacheState> completion) {
        ReadDataContinuation frame;
        if (completion instanceof ReadDataContinuation && (((ReadDataContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (ReadDataContinuation) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new ReadDataContinuation(store, (Continuation) completion);
        }
        Object read;
        switch (frame.label) {
            case 0:
                CacheState cached = store.cache;
                if (cached != null && !requireRead) {
                    return cached;
                }
                frame.requireRead = requireRead;
                frame.cached = cached;
                frame.label = 1;
                read = store.reader.invoke(frame);
                if (read == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return read;
                }
                break;
            case 1:
                read = frame.result;
                kotlin.ResultKt.throwOnFailure(read);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        CacheState previous = frame.cached;
        CacheState updated = new CacheState(read, previous == null ? 1 : previous.version + 1);
        store.cache = updated;
        return updated;
    }
}
