package unnamed;

import kotlin.coroutines.CoroutineContext;

/* A scope that runs tasks in a coroutine context, whose job (if any) is found under JobHandle.Key. */
public interface TaskScope {
    CoroutineContext getContext();
}
