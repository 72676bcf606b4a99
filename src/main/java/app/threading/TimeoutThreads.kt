package app.threading

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The threads that `app.timeout.TimeoutExecutor` runs its operations on: each operation gets a
 * pooled thread of its own, so the caller can stop waiting for it.
 */
object TimeoutThreads {
    val executor: ExecutorService = Executors.newCachedThreadPool { runnable ->
        Thread(runnable, "timeout-executor").apply { isDaemon = true }
    }
}
