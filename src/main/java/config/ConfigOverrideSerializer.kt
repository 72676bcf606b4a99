/*
 * Converts ConfigOverride to and from a two-element structure, with condition at index 0 and
 * override at index 1, both optional and nullable. Each element is delegated to
 * ConfigOverrideConditionSerializer or ConfigOverridePropertySerializer. While decoding, the
 * serializer builds a presence mask and hands it to the ConfigOverride constructor, which nulls
 * out any field whose bit is unset.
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

@OptIn(InternalSerializationApi::class)
object ConfigOverrideSerializer : GeneratedSerializer<ConfigOverride> {
    /**
     * The element order must match the indices used in childSerializers, deserialize and
     * serialize.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.selviren.mobile.sdk.core.io.configuration.model.config.ConfigOverride") {
            val children = childSerializers()
            element("condition", children[0].descriptor, isOptional = true)
            element("override", children[1].descriptor, isOptional = true)
        }

    /**
     * The nullable wrappers make the descriptor accept a null for either element.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            ConfigOverrideConditionSerializer.nullable,
            ConfigOverridePropertySerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): ConfigOverride {
        val reader = decoder.beginStructure(descriptor)
        var reading = true
        var seen = 0
        var condition: ConfigOverrideCondition? = null
        var override: ConfigOverrideProperty? = null

        while (reading) {
            // The loop ends when the decoder returns -1. Any index above 1 raises a
            // SerializationException.
            when (val index = reader.decodeElementIndex(descriptor)) {
                -1 -> {
                    reading = false
                }
                0 -> {
                    condition =
                        reader.decodeNullableSerializableElement(descriptor, 0, ConfigOverrideConditionSerializer, condition)
                    seen = seen or 1
                }
                1 -> {
                    override =
                        reader.decodeNullableSerializableElement(descriptor, 1, ConfigOverridePropertySerializer, override)
                    // Bit 2 marks override as read. An input with both keys gives seen = 3, and an
                    // empty structure gives 0, which yields a ConfigOverride with both fields
                    // null.
                    seen = seen or 2
                }
                else -> throw SerializationException("An unknown field for index $index")
            }
        }

        reader.endStructure(descriptor)
        return ConfigOverride(seen, condition, override)
    }

    override fun serialize(encoder: Encoder, value: ConfigOverride) {
        val writer = encoder.beginStructure(descriptor)
        // Unless the format encodes defaults, a null condition is omitted. It decodes back as null
        // because its bit stays clear.
        if (writer.shouldEncodeElementDefault(descriptor, 0) || value.condition != null) {
            writer.encodeNullableSerializableElement(descriptor, 0, ConfigOverrideConditionSerializer, value.condition)
        }

        if (writer.shouldEncodeElementDefault(descriptor, 1) || value.override != null) {
            writer.encodeNullableSerializableElement(descriptor, 1, ConfigOverridePropertySerializer, value.override)
        }

        writer.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
