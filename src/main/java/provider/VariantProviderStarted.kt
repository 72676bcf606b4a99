package provider

/**
 * Sent by MainActivity.onStart.
 */
object VariantProviderStarted
