package provider

/**
 * Receives the activity's events; keeps them in the order they came.
 */
class VariantProvider(val args: VariantProviderArgs) {
    val events = mutableListOf<Any>()

    fun onEvent(event: Any) {
        events += event
    }
}
