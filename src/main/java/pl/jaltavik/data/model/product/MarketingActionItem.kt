/*
 * Wraps one MarketingActionValues; the mapper reads every field through values.
 */
package pl.jaltavik.data.model.product

data class MarketingActionItem(val values: MarketingActionValues)
