/*
 * Serializes BrowserDetails with kotlinx, where name is an optional non-null string and version
 * and type are nullable strings that must be present. Decoding tracks the indices it sees in a bit
 * mask and checks only the version and type bits. When bit 1 is unset, it substitutes the default
 * name. Encoding leaves out a name equal to that default unless the encoder asks for defaults.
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
object BrowserDetailsSerializer : GeneratedSerializer<BrowserDetails> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "com.selviren.mobile.sdk.core.natives.models.BrowserDetails"
    ) {
        // isOptional = true is what lets deserialize accept input that has no name.
        element("name", String.serializer().descriptor, isOptional = true)
        element("version", String.serializer().nullable.descriptor, isOptional = false)
        element("type", String.serializer().nullable.descriptor, isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer().nullable,
        String.serializer().nullable
    )

    override fun deserialize(decoder: Decoder): BrowserDetails {
        var nameDecoded: String? = null
        var versionDecoded: String? = null
        var typeDecoded: String? = null
        var bitMasks = 0
        val valueAccessor = decoder.beginStructure(descriptor)
        var complete = true
        while (complete) {
            when (val size = valueAccessor.decodeElementIndex(descriptor)) {
                -1 -> complete = false
                0 -> {
                    bitMasks = bitMasks or 1
                    // decodeStringElement returns a non-null string, which the !! in the
                    // constructor call relies on.
                    nameDecoded = valueAccessor.decodeStringElement(descriptor, 0)
                }

                1 -> {
                    bitMasks = bitMasks or 2
                    versionDecoded =
                        valueAccessor.decodeNullableSerializableElement(descriptor, 1, String.serializer(), versionDecoded)
                }

                2 -> {
                    bitMasks = bitMasks or 4
                    typeDecoded =
                        valueAccessor.decodeNullableSerializableElement(descriptor, 2, String.serializer(), typeDecoded)
                }

                else -> throw UnknownFieldException(size)
            }
        }
        valueAccessor.endStructure(descriptor)
        // version and type are required, name falls back to its default
        if (6 != (bitMasks and 6)) {
            // Example: name and version alone give mask 3, and 3 and 6 is 2, not 6, so this throws
            // for type. Version and type alone give mask 6, which passes.
            throwMissingFieldException(bitMasks, 6, descriptor)
        }
        return BrowserDetails(
            if ((bitMasks and 1) == 0) "android_web_view" else nameDecoded!!,
            versionDecoded,
            typeDecoded
        )
    }

    override fun serialize(encoder: Encoder, value: BrowserDetails) {
        val valueSink = encoder.beginStructure(descriptor)
        // A name equal to the default is skipped unless the encoder is configured to encode
        // defaults; any other name is written.
        if (valueSink.shouldEncodeElementDefault(descriptor, 0) || value.name != "android_web_view") {
            valueSink.encodeStringElement(descriptor, 0, value.name)
        }
        valueSink.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.version)
        valueSink.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.type)
        valueSink.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
