/*
 * Converts SdkVersions to and from a structure whose single element, android, holds a nested
 * SdkVersion read and written through SdkVersionSerializer. The element may be null but is
 * required. deserialize tracks its presence in a bit mask and throws after endStructure if it
 * never appeared. serialize always writes it, null included.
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
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object SdkVersionsSerializer : GeneratedSerializer<SdkVersions> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.selviren.mobile.sdk.core.io.configuration.model.config.SdkVersions") {
            // This element is required, like versionName inside it, so a complete input nests both
            // keys, as in {"android":{"versionName":"1.0"}}.
            element("android", SdkVersionSerializer.nullable.descriptor, isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        SdkVersionSerializer.nullable
    )

    override fun deserialize(decoder: Decoder): SdkVersions {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var android: SdkVersion? = null
        var seen = 0
        var index = 0
        do {
            when (val elementIndex = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> index = -1
                0 -> {
                    // SdkVersionSerializer decodes the nested object fully, so its own
                    // required-field check also applies here.
                    android = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, SdkVersionSerializer, android)
                    seen = 1
                }
                else -> throw SerializationException("An unknown field for index $elementIndex")
            }
        } while (index != -1)
        compositeDecoder.endStructure(descriptor)
        // android is a required element
        if ((seen and 1) != 1) {
            throwMissingFieldException(seen, 1, descriptor)
        }
        return SdkVersions(android)
    }

    override fun serialize(encoder: Encoder, value: SdkVersions) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Always written, so a null android encodes as an explicit null rather than being left
        // out.
        compositeEncoder.encodeNullableSerializableElement(descriptor, 0, SdkVersionSerializer, value.android)
        compositeEncoder.endStructure(descriptor)
    }
}
