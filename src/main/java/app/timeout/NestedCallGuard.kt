package app.timeout

/**
 * Marks, per thread, a section in which [TimeoutExecutor.runWithTimeout] should not be entered;
 * unset (null) counts as inactive.
 */
object NestedCallGuard {
    val isGuardActive: ThreadLocal<Boolean?> = ThreadLocal()
}
