/*
 * Converts AnalyticsOverride to and from any kotlinx.serialization format as a structure with
 * three optional, nullable elements: level, forceLogEvents and blockEvents. The descriptor,
 * childSerializers, deserialize and serialize all address these elements by the same indices 0 to
 * 2. The element serializers come from AnalyticsOverride.serializers at those same indices.
 * deserialize reads elements in whatever order the decoder reports them, records each key it sees
 * in the bit mask seen, and passes that mask to the AnalyticsOverride constructor. serialize
 * writes an element only when it is non-null or when the format asks for defaults.
 */
package config

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@Suppress("UNCHECKED_CAST")
@OptIn(InternalSerializationApi::class)
object AnalyticsOverrideSerializer : GeneratedSerializer<AnalyticsOverride> {
    /**
     * The element order here fixes the indices used by every other method, so reordering one
     * element without the others would send values to the wrong fields. isOptional lets the input
     * leave out any of the three keys without a missing-field error.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.selviren.mobile.sdk.core.io.configuration.model.config.ConfigOverrideAnalytics") {
            val children = childSerializers()
            element("level", children[0].descriptor, isOptional = true)
            element("forceLogEvents", children[1].descriptor, isOptional = true)
            element("blockEvents", children[2].descriptor, isOptional = true)
        }

    /**
     * Each element serializer is wrapped with nullable so the descriptor allows an explicit null.
     * The casts expect AnalyticsOverride.serializers to hold a LogLevel serializer at index 0 and
     * string-list serializers at indices 1 and 2.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = AnalyticsOverride.serializers
        return arrayOf(
            (serializers[0] as KSerializer<LogLevel>).nullable,
            (serializers[1] as KSerializer<ArrayList<String>>).nullable,
            (serializers[2] as KSerializer<ArrayList<String>>).nullable
        )
    }

    override fun deserialize(decoder: Decoder): AnalyticsOverride {
        val reader = decoder.beginStructure(descriptor)
        val serializers = AnalyticsOverride.serializers
        var level: LogLevel? = null
        var reading = true
        var seen = 0
        var forceLogEvents: ArrayList<String>? = null
        var blockEvents: ArrayList<String>? = null

        while (reading) {
            // The decoder returns -1 once no elements remain, which ends the loop. Any index other
            // than 0, 1 or 2 throws instead of being skipped.
            when (val index = reader.decodeElementIndex(descriptor)) {
                -1 -> {
                    reading = false
                }

                0 -> {
                    level =
                        reader.decodeNullableSerializableElement(
                            descriptor,
                            0,
                            serializers[0] as KSerializer<LogLevel>,
                            level
                        )
                    // Bit 1 marks level as present even when the decoded value is null. If the key
                    // appears twice, the later decode replaces the variable and the bit simply
                    // stays set.
                    seen = seen or 1
                }

                1 -> {
                    forceLogEvents =
                        reader.decodeNullableSerializableElement(
                            descriptor,
                            1,
                            serializers[1] as KSerializer<ArrayList<String>>,
                            forceLogEvents
                        )
                    seen = seen or 2
                }

                2 -> {
                    blockEvents = reader.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        serializers[2] as KSerializer<ArrayList<String>>,
                        blockEvents
                    )
                    seen = seen or 4
                }

                else -> throw SerializationException("An unknown field for index $index")
            }
        }

        reader.endStructure(descriptor)
        // seen is the mask of keys that were read. For example, input holding only level and
        // blockEvents gives 1 or 4 = 5, and forceLogEvents stays null.
        return AnalyticsOverride(seen, level, forceLogEvents, blockEvents)
    }

    override fun serialize(encoder: Encoder, value: AnalyticsOverride) {
        val writer = encoder.beginStructure(descriptor)
        val serializers = AnalyticsOverride.serializers
        // shouldEncodeElementDefault is true only when the format is set to encode defaults.
        // Otherwise a null level is left out, and decoding that output leaves bit 1 of seen unset,
        // so level comes back as null again.
        if (writer.shouldEncodeElementDefault(descriptor, 0) || value.level != null) {
            writer.encodeNullableSerializableElement(
                descriptor,
                0,
                serializers[0] as KSerializer<LogLevel>,
                value.level
            )
        }

        if (writer.shouldEncodeElementDefault(descriptor, 1) || value.forceLogEvents != null) {
            writer.encodeNullableSerializableElement(
                descriptor,
                1,
                serializers[1] as KSerializer<ArrayList<String>>,
                value.forceLogEvents
            )
        }

        if (writer.shouldEncodeElementDefault(descriptor, 2) || value.blockEvents != null) {
            writer.encodeNullableSerializableElement(
                descriptor,
                2,
                serializers[2] as KSerializer<ArrayList<String>>,
                value.blockEvents
            )
        }

        writer.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
