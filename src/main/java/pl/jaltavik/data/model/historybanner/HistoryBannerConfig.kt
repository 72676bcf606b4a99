/*
 * Immutable pair of a country string and an enabled flag, compared by value.
 */
package pl.jaltavik.data.model.historybanner

data class HistoryBannerConfig(
    val country: String,
    val enabled: Boolean,
)
