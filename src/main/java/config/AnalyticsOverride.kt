/*
 * Holds an analytics override: an optional log level and two optional lists of event-name strings,
 * each null when absent. AnalyticsOverrideSerializer handles encoding and decoding. It builds
 * instances through the mask constructor. The companion array supplies the serializers for the
 * three fields in element order.
 */
package config

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/**
 * Encoding and decoding use AnalyticsOverrideSerializer, so the companion array's order must stay
 * in step with the three fields.
 */
@Serializable(with = AnalyticsOverrideSerializer::class)
data class AnalyticsOverride(
    val level: LogLevel? = null,
    val forceLogEvents: ArrayList<String>? = null,
    val blockEvents: ArrayList<String>? = null
) {
    // Deserialization constructor: bits of seen mark the fields present in the input
    constructor(seen: Int, level: LogLevel?, forceLogEvents: ArrayList<String>?, blockEvents: ArrayList<String>?) : this(
        if ((seen and 1) == 0) null else level,
        if ((seen and 2) == 0) null else forceLogEvents,
        if ((seen and 4) == 0) null else blockEvents
    )

    /**
     * The label in this text is not the class name, so anything that parses it must match the
     * label as written.
     */
    override fun toString(): String =
        "ConfigOverrideAnalytics(level=$level, forceLogEvents=$forceLogEvents, blockEvents=$blockEvents)"

    companion object {
        /** Serializers of level, forceLogEvents and blockEvents, in descriptor element order. */
        val serializers: Array<KSerializer<*>> = arrayOf(
            LogLevel.serializer(),
            ListSerializer(String.serializer()),
            ListSerializer(String.serializer()),
        )
    }
}
