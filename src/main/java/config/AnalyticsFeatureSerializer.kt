/*
 * Converts AnalyticsFeature to and from any kotlinx.serialization format as a structure with one
 * optional, nullable element, logLevel, whose values go through LogLevel.serializer(). The
 * descriptor fixes the element's name and its index, 0. deserialize reads elements by that index
 * until the decoder reports the end. serialize writes the element only when it is non-null or the
 * format asks for defaults.
 */
package config

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object AnalyticsFeatureSerializer : GeneratedSerializer<AnalyticsFeature> {
    /**
     * The serial name and element list here define the wire layout. Element indexes follow
     * declaration order and must match childSerializers and the when branches below.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.selviren.mobile.sdk.core.io.configuration.model.config.AnalyticsFeature") {
        element("logLevel", LogLevel.serializer().nullable.descriptor, isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        LogLevel.serializer().nullable
    )

    override fun deserialize(decoder: Decoder): AnalyticsFeature {
        return decoder.decodeStructure(descriptor) {
            var logLevel: LogLevel? = null

            while (true) {
                // A missing logLevel stays null, so an empty structure decodes to
                // AnalyticsFeature(null).
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> logLevel = decodeNullableSerializableElement(descriptor, 0, LogLevel.serializer(), logLevel)
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw SerializationException("An unknown field for index $index")
                }
            }
            AnalyticsFeature(
                logLevel
            )
        }
    }

    override fun serialize(encoder: Encoder, value: AnalyticsFeature) {
        encoder.encodeStructure(descriptor) {
            if (shouldEncodeElementDefault(descriptor, 0) || value.logLevel != null)
                encodeNullableSerializableElement(descriptor, 0, LogLevel.serializer(), value.logLevel)
        }
    }
}
