package config

import kotlinx.serialization.Serializable

/**
 * The analytics feature toggle of the configuration: the log level it sets, if any.
 */
@Serializable(with = AnalyticsFeatureSerializer::class)
data class AnalyticsFeature(
    val logLevel: LogLevel? = null
)
