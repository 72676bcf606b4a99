package app.lazy2

/**
 * What a use case returns instead of throwing: [Success] with its data or [Failure] with the
 * error that stopped it (the home loader and its currency banner, read by the home screen state).
 */
sealed class Result<out T>

data class Success<out T>(val data: T) : Result<T>()

data class Failure(val error: Throwable) : Result<Nothing>()
