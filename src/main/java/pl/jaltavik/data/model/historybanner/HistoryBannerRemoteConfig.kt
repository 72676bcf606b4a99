/*
 * Exposes a single compile-time constant KEY string and nothing else.
 */
package pl.jaltavik.data.model.historybanner

object HistoryBannerRemoteConfig {
    const val KEY = "history_banner"
}
