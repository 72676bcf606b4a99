/*
 * Converts SdkVersion to and from a structure with one element, versionName, which may be null but
 * must be present when decoding. Decoding opens the structure, reads elements until DECODE_DONE,
 * closes it, and only then checks a bit mask of seen elements. Encoding always writes versionName,
 * null included, between beginStructure and endStructure.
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
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object SdkVersionSerializer : GeneratedSerializer<SdkVersion> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.selviren.mobile.sdk.core.io.configuration.model.config.SdkVersion") {
            // isOptional = false marks versionName as required, and the seen-mask check in
            // deserialize enforces this.
            element("versionName", String.serializer().nullable.descriptor, isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer().nullable,
        )

    override fun deserialize(decoder: Decoder): SdkVersion {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var versionName: String? = null
        // Bit 0 of seen records whether versionName arrived, even as an explicit null.
        var seen = 0
        var index = 0
        do {
            when (val elementIndex = compositeDecoder.decodeElementIndex(descriptor)) {
                // DECODE_DONE sets index to -1, which is the loop's exit condition.
                CompositeDecoder.DECODE_DONE -> index = -1
                0 -> {
                    versionName = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(), versionName)
                    seen = 1
                }
                else -> throw SerializationException("An unknown field for index $elementIndex")
            }
        } while (index != -1)
        compositeDecoder.endStructure(descriptor)
        // versionName is a required element
        if ((seen and 1) != 1) {
            // For input {}, seen stays 0, so this throws a missing-field error naming versionName;
            // {"versionName":null} sets bit 0 and yields SdkVersion(null).
            throwMissingFieldException(seen, 1, descriptor)
        }
        return SdkVersion(versionName)
    }

    override fun serialize(encoder: Encoder, value: SdkVersion) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.versionName)
        compositeEncoder.endStructure(descriptor)
    }
}
