package provider

/**
 * Arguments handed to VariantProvider through Koin's parametersOf.
 */
data class VariantProviderArgs(val first: Any?, val second: Any?)
