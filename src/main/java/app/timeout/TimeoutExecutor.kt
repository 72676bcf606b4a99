package app.timeout

import app.threading.TimeoutThreads
import java.util.ArrayList
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicReference
import tracking.CrashLogger

/**
 * Executor that uses separate thread for execution with ability to set timeout for operation.
 */
abstract class TimeoutExecutor private constructor() {
    companion object {
        /**
         * Executes operation with a given executor with defined timeout.
         *
         * @param timeout   timeout in milliseconds for operation to execute
         * @param operation operation to execute.
         * @param <T> type of operation result
         * @return the result of operation, or a failure holding the thrown exception; a timeout is
         * reported as [ExecutionTimeoutException]
         */
        fun <T : Any?> runWithTimeout(timeout: Long, operation: () -> T): Result<T> {
            val owningThread = AtomicReference<Thread>(null)

            // A call while the guard is active is only reported, not refused; a null guard value
            // counts as inactive.
            if (NestedCallGuard.isGuardActive.get() ?: false) {
                CrashLogger.recordException(IllegalStateException())
            }

            // A failed submit becomes a failure without waiting. Any failure while waiting,
            // timeout included, cancels the future with interruption.
            return runCatching {
                TimeoutThreads.executor.submit(Callable {
                    // Remember the worker thread so its stack trace can be captured on timeout
                    owningThread.set(Thread.currentThread())
                    try {
                        operation.invoke()
                    } finally {
                        // Cleared when the operation ends, so a timeout check that runs later
                        // finds null rather than a thread that has moved on to other work.
                        owningThread.set(null)
                    }
                })
            }.fold(
                onSuccess = { future ->
                    runCatching { future[timeout, TimeUnit.MILLISECONDS] }
                        .recoverCatching { e ->
                            if (e !is TimeoutException) {
                                // Failures other than a timeout, such as an execution or
                                // interruption error, pass through unchanged.
                                throw e
                            }

                            var stackTrace: ArrayList<StackTraceElement>? = null

                            // Null if the operation had not started or had already finished when
                            // the wait ran out.
                            val executionThread = owningThread.get()

                            if (executionThread != null) {
                                val localStackTrace = executionThread.stackTrace

                                if (localStackTrace != null) {
                                    // The frames are copied at the moment of the timeout, before
                                    // the future is cancelled.
                                    stackTrace = ArrayList<StackTraceElement>(localStackTrace.asList())
                                }
                            }

                            throw ExecutionTimeoutException(e, stackTrace)
                        }
                        .onFailure { runCatching { future.cancel(true) } }
                },
                onFailure = { Result.failure(it) }
            )
        }
    }
}
