/*
 * Banner colors and texts as raw strings; only textColor may be null.
 */
package pl.jaltavik.base.common.core.model

data class MarketingBanner(
    val color: String,
    val content: String,
    val contentLong: String,
    val textColor: String? = null
)
