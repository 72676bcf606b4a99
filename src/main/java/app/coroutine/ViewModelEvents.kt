package app.coroutine

/**
 * Marks a view model whose screen observes its events. Its implementers call no member of it.
 */
interface ViewModelEvents
