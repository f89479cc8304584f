/*
 * Job handle that carries a result: suspend in await, or read the value or failure once done.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface Deferred<T> extends JobHandle {
    Object await(Continuation<? super T> continuation);

    T getCompleted();

    Throwable getCompletionExceptionOrNull();

    SelectableClause<T> getOnAwait();
}
