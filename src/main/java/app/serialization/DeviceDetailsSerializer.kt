/*
 * Serializes DeviceDetails with kotlinx as four nullable string elements, all required.
 * Deserialize collects elements by index into locals and marks each one in a bit mask. After the
 * structure ends, it demands all four bits before calling the constructor with every argument.
 * Serialize writes the four values in the same index order. Because every argument is passed
 * explicitly, the class defaults for os and osVersion never apply on decode.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serialization

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object DeviceDetailsSerializer : GeneratedSerializer<DeviceDetails> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "com.selviren.mobile.sdk.core.natives.models.DeviceDetails"
    ) {
        // Element order here sets indices 0 to 3, which deserialize, serialize and
        // childSerializers all repeat.
        element("environment", String.serializer().nullable.descriptor, isOptional = false)
        element("os", String.serializer().nullable.descriptor, isOptional = false)
        element("osVersion", String.serializer().nullable.descriptor, isOptional = false)
        element("model", String.serializer().nullable.descriptor, isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable
    )

    override fun deserialize(decoder: Decoder): DeviceDetails {
        var environmentDecoded: String? = null
        var osDecoded: String? = null
        var osVersionDecoded: String? = null
        var modelDecoded: String? = null
        // Bit values 1, 2, 4 and 8 mark environment, os, osVersion and model.
        var bitMasks = 0
        val valueAccessor = decoder.beginStructure(descriptor)
        var complete = true
        while (complete) {
            // -1 ends the loop, and any index above 3 throws UnknownFieldException.
            when (val size = valueAccessor.decodeElementIndex(descriptor)) {
                -1 -> complete = false
                0 -> {
                    bitMasks = bitMasks or 1
                    environmentDecoded =
                        valueAccessor.decodeNullableSerializableElement(descriptor, 0, String.serializer(), environmentDecoded)
                }

                1 -> {
                    bitMasks = bitMasks or 2
                    osDecoded =
                        valueAccessor.decodeNullableSerializableElement(descriptor, 1, String.serializer(), osDecoded)
                }

                2 -> {
                    bitMasks = bitMasks or 4
                    // An explicit null here yields osVersion = null, not the device release
                    // string, because the decoded value goes straight to the constructor.
                    osVersionDecoded =
                        valueAccessor.decodeNullableSerializableElement(descriptor, 2, String.serializer(), osVersionDecoded)
                }

                3 -> {
                    bitMasks = bitMasks or 8
                    modelDecoded =
                        valueAccessor.decodeNullableSerializableElement(descriptor, 3, String.serializer(), modelDecoded)
                }

                else -> throw UnknownFieldException(size)
            }
        }
        valueAccessor.endStructure(descriptor)
        // all four elements are required
        if (15 != (bitMasks and 15)) {
            // Example: input without model gives mask 7, and 7 and 15 is 7, not 15, so this throws
            // naming model as missing.
            throwMissingFieldException(bitMasks, 15, descriptor)
        }
        return DeviceDetails(environmentDecoded, osDecoded, osVersionDecoded, modelDecoded)
    }

    override fun serialize(encoder: Encoder, value: DeviceDetails) {
        val valueSink = encoder.beginStructure(descriptor)
        // Every element is handed to the encoder, nulls and default values included; whether nulls
        // are actually emitted depends on the encoder's configuration.
        valueSink.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.environment)
        valueSink.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.os)
        valueSink.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.osVersion)
        valueSink.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.model)
        valueSink.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
