package app.coroutine

/**
 * Marks a view model that runs its work in its own scope (launchCoroutine, called as
 * app.viewmodel.execSafe). Its implementers call no member of it.
 */
interface CoroutineOwner
