package pl.jaltavik.esizeme.presentation.storelist

/** A load's state as the store list shows it: under way, its data, or failed with a message. */
sealed class Resource<out T> {
    object Loading : Resource<Nothing>()

    data class Success<out T>(val data: T) : Resource<T>()

    data class Error(val message: String) : Resource<Nothing>()
}
