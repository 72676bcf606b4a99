package cart.result

/**
 * What a cart request ends in: the returned cart ([Success]) or a failure with form messages
 * ([FormFailure]).
 */
sealed class CartResult
