/*
 * Suspends the current producer coroutine until its channel closes, then runs a cleanup block,
 * also after cancellation.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.suspendCancellableCoroutine

/** Suspends until the producer's channel is closed, then runs [block], also when the wait fails. */
suspend fun awaitClose(`this`: ProducerScope<*>, block: () -> Unit) {
    // Compares by identity: the scope must be the running Job, else error throws
    // IllegalStateException.
    if (coroutineContext[Job] !== `this`) {
        error("awaitClose() can only be invoked from the producer context")
    }
    try {
        suspendCancellableCoroutine<Unit> { cont ->
            `this`.invokeOnClose { cont.resume(Unit) }
        }
    } finally {
        block.invoke()
    }
}
