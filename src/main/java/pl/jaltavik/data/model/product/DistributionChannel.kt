/*
 * Wraps a single non-null code string, and equality compares only that code.
 */
package pl.jaltavik.data.model.product

data class DistributionChannel(
    val code: String
)
