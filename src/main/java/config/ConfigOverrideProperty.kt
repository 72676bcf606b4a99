/*
 * Holds four optional override settings, all null by default, converted by
 * ConfigOverridePropertySerializer as named in its annotation.
 */
package config

import kotlinx.serialization.Serializable

@Serializable(with = ConfigOverridePropertySerializer::class)
public data class ConfigOverrideProperty(
    val console: Console? = null,
    val analytics: AnalyticsOverride? = null,
    val disabled: Boolean? = null,
    val signInWithKlarnaTokenizationTimeout: Int? = null,
) {
    public companion object
}
