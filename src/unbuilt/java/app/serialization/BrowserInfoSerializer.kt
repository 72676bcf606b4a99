/*
 * Serializes BrowserInfo with kotlinx as a structure of four nested objects, each handled by its
 * own serializer from this package. The descriptor embeds the child descriptors. Deserialize
 * delegates each element to the matching child serializer and requires all four to appear, and
 * serialize writes them in index order. Errors raised by a child, such as its own missing-field
 * check, surface through the call that decodes that element.
 */
package app.serialization

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object BrowserInfoSerializer : GeneratedSerializer<BrowserInfo> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "com.selviren.mobile.sdk.core.natives.models.BrowserInfo"
    ) {
        // Element order fixes indices 0 to 3, and the when branches in deserialize, the serialize
        // calls and childSerializers must follow it.
        element("appDetails", AppDetailsSerializer.descriptor, isOptional = false)
        element("browserDetails", BrowserDetailsSerializer.descriptor, isOptional = false)
        element("deviceDetails", DeviceDetailsSerializer.descriptor, isOptional = false)
        element("sdkDetails", SdkDetailsSerializer.descriptor, isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        AppDetailsSerializer,
        BrowserDetailsSerializer,
        DeviceDetailsSerializer,
        SdkDetailsSerializer
    )

    override fun deserialize(decoder: Decoder): BrowserInfo {
        var appDetailsDecoded: AppDetails? = null
        var browserDetailsDecoded: BrowserDetails? = null
        var deviceDetailsDecoded: DeviceDetails? = null
        var sdkDetailsDecoded: SdkDetails? = null
        // Bit values 1, 2, 4 and 8 mark appDetails, browserDetails, deviceDetails and sdkDetails.
        var bitMasks = 0
        // Reads the descriptor once and reuses it for every call on this structure.
        val serialDesc = descriptor
        val valueAccessor = decoder.beginStructure(serialDesc)
        var complete = true
        while (complete) {
            // -1 ends the loop, and any other index outside 0 to 3 throws UnknownFieldException.
            when (val size = valueAccessor.decodeElementIndex(serialDesc)) {
                -1 -> complete = false
                0 -> {
                    bitMasks = bitMasks or 1
                    appDetailsDecoded =
                        valueAccessor.decodeSerializableElement(serialDesc, 0, AppDetailsSerializer, appDetailsDecoded)
                }

                1 -> {
                    bitMasks = bitMasks or 2
                    browserDetailsDecoded = valueAccessor.decodeSerializableElement(
                        serialDesc, 1, BrowserDetailsSerializer, browserDetailsDecoded
                    )
                }

                2 -> {
                    bitMasks = bitMasks or 4
                    deviceDetailsDecoded = valueAccessor.decodeSerializableElement(
                        serialDesc, 2, DeviceDetailsSerializer, deviceDetailsDecoded
                    )
                }

                3 -> {
                    bitMasks = bitMasks or 8
                    sdkDetailsDecoded = valueAccessor.decodeSerializableElement(
                        serialDesc, 3, SdkDetailsSerializer, sdkDetailsDecoded
                    )
                }

                else -> throw UnknownFieldException(size)
            }
        }
        valueAccessor.endStructure(serialDesc)
        // all four elements are required
        if (15 != (bitMasks and 15)) {
            // Example: input with every part but browserDetails gives mask 13, and 13 and 15 is
            // 13, not 15, so this throws naming browserDetails.
            throwMissingFieldException(bitMasks, 15, serialDesc)
        }
        return BrowserInfo(
            appDetailsDecoded!!,
            browserDetailsDecoded!!,
            deviceDetailsDecoded!!,
            sdkDetailsDecoded!!
        )
    }

    override fun serialize(encoder: Encoder, value: BrowserInfo) {
        val serialDesc = descriptor
        val valueSink = encoder.beginStructure(serialDesc)
        // Each part goes through its own serializer, so the nested BrowserDetails may omit its
        // default name while the other parts write every field.
        valueSink.encodeSerializableElement(
            serialDesc, 0, AppDetailsSerializer, value.appDetails
        )
        valueSink.encodeSerializableElement(
            serialDesc, 1, BrowserDetailsSerializer, value.browserDetails
        )
        valueSink.encodeSerializableElement(
            serialDesc, 2, DeviceDetailsSerializer, value.deviceDetails
        )
        valueSink.encodeSerializableElement(
            serialDesc, 3, SdkDetailsSerializer, value.sdkDetails
        )
        valueSink.endStructure(serialDesc)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
