package app.coroutine

/**
 * A view model that takes the intents [T] of its screen.
 */
interface IntentHandler<T> {
    infix fun onIntent(intent: T)
}
