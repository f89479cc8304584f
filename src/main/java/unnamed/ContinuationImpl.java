package unnamed;

import kotlin.coroutines.Continuation;

/* A compiled coroutine's state machine object, a real kotlin Continuation. */
public abstract class ContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ContinuationImpl(Continuation<Object> completion) {
        super(completion);
    }
}
