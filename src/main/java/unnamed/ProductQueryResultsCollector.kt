/*
 * Runs two suspend sources concurrently in the caller's scope, each through a small collector that
 * turns its outcome into a Result, then waits for both and returns the list of results.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Queries two product sources concurrently and collects both outcomes.
 */
class ProductQueryResultsCollector(
    private val firstSource: suspend () -> Any?,
    private val secondSource: suspend () -> Any?
) {

    /** @return the list of both sources' results, in source order */
    suspend fun collect(scope: CoroutineScope): Any? {
        // Both async calls start before anything is awaited, so the sources run concurrently;
        // their order in this array fixes the order of the returned list.
        val coroutines = arrayOf<Deferred<Result<Any?>>>(
            scope.async { FirstSourceCollector(firstSource).run() },
            scope.async { SecondSourceCollector(secondSource).run() }
        )
        // awaitAll keeps argument order; the declared Any? return type hides that this is a List
        // of two Results.
        return awaitAll(*coroutines)
    }

    class FirstSourceCollector(private val source: suspend () -> Any?) {

        suspend fun run(): Result<Any?> {
            // Failures are captured in the returned Result
            return runCatchingSuspend(source)
        }
    }

    class SecondSourceCollector(private val source: suspend () -> Any?) {

        suspend fun run(): Result<Any?> {
            // Failures are captured in the returned Result
            return runCatchingSuspend(source)
        }
    }
}
