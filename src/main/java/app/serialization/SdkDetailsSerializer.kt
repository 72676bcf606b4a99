/*
 * Serializes SdkDetails with kotlinx using five required elements: a non-null version string, a
 * boolean, a nullable type string, a product list and a nullable Placement. The list and Placement
 * serializers come from SdkDetails.SERIALIZERS at indices 3 and 4. The descriptor,
 * childSerializers, deserialize and serialize all read those two slots, so they must keep that
 * meaning. Deserialize fills locals by index and checks a five-bit mask before building the
 * object, and serialize writes the fields in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serialization

import app.placement.Placement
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

/**
 * The casts of SERIALIZERS entries to concrete serializer types are unchecked at run time.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(InternalSerializationApi::class)
object SdkDetailsSerializer : GeneratedSerializer<SdkDetails> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "com.selviren.mobile.sdk.core.natives.models.SDKDetails"
    ) {
        element("version", String.serializer().descriptor, isOptional = false)
        element("isSDKWebView", Boolean.serializer().descriptor, isOptional = false)
        element("type", String.serializer().nullable.descriptor, isOptional = false)
        // The list serializer is used as is, so the list itself cannot be null, while
        // integration's serializer is wrapped in nullable.
        element("enabledProducts", SdkDetails.SERIALIZERS[3].descriptor, isOptional = false)
        element(
            "integration",
            (SdkDetails.SERIALIZERS[4] as KSerializer<Placement>).nullable.descriptor,
            isOptional = false
        )
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            Boolean.serializer(),
            String.serializer().nullable,
            SdkDetails.SERIALIZERS[3],
            (SdkDetails.SERIALIZERS[4] as KSerializer<Placement>).nullable
        )
    }

    override fun deserialize(decoder: Decoder): SdkDetails {
        val dom = SdkDetails.SERIALIZERS
        var versionDecoded: String? = null
        // Starts as false but only counts once bit 2 is set, which the mask check requires.
        var isNativesSDKWebViewDecoded = false
        var typeDecoded: String? = null
        var enabledProductsDecoded: List<String>? = null
        var integrationDecoded: Placement? = null
        // Bit values 1, 2, 4, 8 and 16 mark version, isSDKWebView, type, enabledProducts and
        // integration.
        var bitMasks = 0
        val valueAccessor = decoder.beginStructure(descriptor)
        var complete = true
        while (complete) {
            when (val size = valueAccessor.decodeElementIndex(descriptor)) {
                -1 -> complete = false
                0 -> {
                    bitMasks = bitMasks or 1
                    versionDecoded = valueAccessor.decodeStringElement(descriptor, 0)
                }

                1 -> {
                    bitMasks = bitMasks or 2
                    isNativesSDKWebViewDecoded = valueAccessor.decodeBooleanElement(descriptor, 1)
                }

                2 -> {
                    bitMasks = bitMasks or 4
                    typeDecoded =
                        valueAccessor.decodeNullableSerializableElement(descriptor, 2, String.serializer(), typeDecoded)
                }

                3 -> {
                    bitMasks = bitMasks or 8
                    enabledProductsDecoded = valueAccessor.decodeSerializableElement(
                        descriptor,
                        3,
                        dom[3] as KSerializer<List<String>>,
                        enabledProductsDecoded
                    )
                }

                4 -> {
                    bitMasks = bitMasks or 16
                    integrationDecoded = valueAccessor.decodeNullableSerializableElement(
                        descriptor,
                        4,
                        dom[4] as KSerializer<Placement>,
                        integrationDecoded
                    )
                }

                else -> throw UnknownFieldException(size)
            }
        }
        valueAccessor.endStructure(descriptor)
        // all five elements are required
        if (31 != (bitMasks and 31)) {
            // Example: input without integration gives mask 15, and 15 and 31 is 15, not 31, so
            // this throws even though integration is nullable. It must appear, if only as null.
            throwMissingFieldException(bitMasks, 31, descriptor)
        }
        return SdkDetails(
            versionDecoded!!,
            isNativesSDKWebViewDecoded,
            typeDecoded,
            enabledProductsDecoded!!,
            integrationDecoded
        )
    }

    override fun serialize(encoder: Encoder, value: SdkDetails) {
        val enc = SdkDetails.SERIALIZERS
        val valueSink = encoder.beginStructure(descriptor)
        valueSink.encodeStringElement(descriptor, 0, value.version)
        // The boolean is written unconditionally, so false appears in the output like any other
        // value.
        valueSink.encodeBooleanElement(descriptor, 1, value.isSDKWebView)
        valueSink.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.type)
        valueSink.encodeSerializableElement(
            descriptor, 3, enc[3] as KSerializer<List<String?>>, value.enabledProducts
        )
        valueSink.encodeNullableSerializableElement(
            descriptor, 4, enc[4] as KSerializer<Placement>, value.integration
        )
        valueSink.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
