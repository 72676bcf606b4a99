/*
 * Converts ConfigOverrideProperty to and from a structure of four optional, nullable elements.
 * console and analytics are nested objects handled by Console.serializer() and
 * AnalyticsOverride.serializer(), disabled is a boolean and the timeout is an int. The
 * descriptor's element order (0 console, 1 analytics, 2 disabled, 3 the timeout) is the index that
 * childSerializers, deserialize and serialize all share. Decoding loops over element indexes,
 * storing each value in a local, and builds the object once the decoder returns DECODE_DONE; the
 * nested objects are decoded by their own serializers inside this loop. Encoding writes only
 * non-null elements unless the format asks for default values.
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
object ConfigOverridePropertySerializer : GeneratedSerializer<ConfigOverrideProperty> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.selviren.mobile.sdk.core.io.configuration.model.config.ConfigOverrideProperty") {
        element("console", Console.serializer().nullable.descriptor, isOptional = true)
        element("analytics", AnalyticsOverride.serializer().nullable.descriptor, isOptional = true)
        element("disabled", Boolean.serializer().nullable.descriptor, isOptional = true)
        // The element name given here is the key the format reads and writes, so renaming the data
        // class property alone does not change the wire format.
        element("signInWithKlarnaTokenizationTimeout", Int.serializer().nullable.descriptor, isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Console.serializer().nullable,
        AnalyticsOverride.serializer().nullable,
        Boolean.serializer().nullable,
        Int.serializer().nullable,
    )

    override fun deserialize(decoder: Decoder): ConfigOverrideProperty {
        return decoder.decodeStructure(descriptor) {
            var console: Console? = null
            var analytics: AnalyticsOverride? = null
            var disabled: Boolean? = null
            var signInWithKlarnaTokenizationTimeout: Int? = null

            // Absent elements stay null; for example {"disabled":true} decodes to
            // ConfigOverrideProperty(null, null, true, null).
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> console = decodeNullableSerializableElement(descriptor, 0, Console.serializer(), console)
                    1 -> analytics = decodeNullableSerializableElement(
                        descriptor,
                        1,
                        AnalyticsOverride.serializer(),
                        analytics
                    )
                    2 -> disabled = decodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), disabled)
                    3 -> signInWithKlarnaTokenizationTimeout = decodeNullableSerializableElement(
                        descriptor,
                        3,
                        Int.serializer(),
                        signInWithKlarnaTokenizationTimeout
                    )
                    // DECODE_DONE ends the loop, and any other index not listed above throws a
                    // SerializationException.
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw SerializationException("An unknown field for index $index")
                }
            }
            // Arguments are passed by position, so they must stay in the constructor's declaration
            // order.
            ConfigOverrideProperty(
                console,
                analytics,
                disabled,
                signInWithKlarnaTokenizationTimeout
            )
        }
    }

    override fun serialize(encoder: Encoder, value: ConfigOverrideProperty) {
        encoder.encodeStructure(descriptor) {
            if (shouldEncodeElementDefault(descriptor, 0) || value.console != null)
                encodeNullableSerializableElement(descriptor, 0, Console.serializer(), value.console)
            if (shouldEncodeElementDefault(descriptor, 1) || value.analytics != null)
                encodeNullableSerializableElement(descriptor, 1, AnalyticsOverride.serializer(), value.analytics)
            if (shouldEncodeElementDefault(descriptor, 2) || value.disabled != null)
                encodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), value.disabled)
            // A null timeout is left out unless defaults are requested; a value of 0 is non-null
            // and is still written.
            if (shouldEncodeElementDefault(descriptor, 3) || value.signInWithKlarnaTokenizationTimeout != null)
                encodeNullableSerializableElement(descriptor, 3, Int.serializer(), value.signInWithKlarnaTokenizationTimeout)
        }
    }
}
