/*
 * Converts Console to and from a structure of three optional, nullable string elements, level,
 * privacy and logEndpointUrl, each handled by String.serializer(). Element indexes 0 to 2 follow
 * the descriptor's declaration order and are shared by childSerializers, the decode loop and the
 * encode steps. Decoding fills locals until DECODE_DONE and then builds Console. Encoding writes
 * each element only if it is non-null or the format asks for defaults, so absent and null values
 * come back the same after a round trip.
 */
package config

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object ConsoleSerializer : GeneratedSerializer<Console> {
    /**
     * Every element is optional here, so a format may omit any of them and decoding still
     * succeeds.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.selviren.mobile.sdk.core.io.configuration.model.config.Console") {
        element("level", String.serializer().nullable.descriptor, isOptional = true)
        element("privacy", String.serializer().nullable.descriptor, isOptional = true)
        element("logEndpointUrl", String.serializer().nullable.descriptor, isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
    )

    override fun deserialize(decoder: Decoder): Console {
        return decoder.decodeStructure(descriptor) {
            var level: String? = null
            var privacy: String? = null
            var logEndpointUrl: String? = null

            // When a key repeats, decodeNullableSerializableElement receives the earlier value as
            // its previous value; for a string, the later value replaces it.
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> level = decodeNullableSerializableElement(descriptor, 0, String.serializer(), level)
                    1 -> privacy = decodeNullableSerializableElement(descriptor, 1, String.serializer(), privacy)
                    2 -> logEndpointUrl = decodeNullableSerializableElement(descriptor, 2, String.serializer(), logEndpointUrl)
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw SerializationException("An unknown field for index $index")
                }
            }
            // Positional arguments must match Console's constructor order: level, privacy,
            // logEndpointUrl.
            Console(
                level,
                privacy,
                logEndpointUrl
            )
        }
    }

    override fun serialize(encoder: Encoder, value: Console) {
        encoder.encodeStructure(descriptor) {
            // With defaults off, Console(level = "debug") encodes in JSON as just
            // {"level":"debug"}.
            if (shouldEncodeElementDefault(descriptor, 0) || value.level != null)
                encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.level)
            if (shouldEncodeElementDefault(descriptor, 1) || value.privacy != null)
                encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.privacy)
            if (shouldEncodeElementDefault(descriptor, 2) || value.logEndpointUrl != null)
                encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.logEndpointUrl)
        }
    }
}
