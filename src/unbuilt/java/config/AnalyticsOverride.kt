package config

import kotlinx.serialization.Serializable

@Serializable
data class AnalyticsOverride(
    val level: LogLevel? = null,
    val forceLogEvents: ArrayList<String>? = null,
    val blockEvents: ArrayList<String>? = null
) {
    /**
     * Output is labelled ConfigOverrideAnalytics, not AnalyticsOverride.
     */
    override fun toString(): String =
        "ConfigOverrideAnalytics(level=$level, forceLogEvents=$forceLogEvents, blockEvents=$blockEvents)"
}
