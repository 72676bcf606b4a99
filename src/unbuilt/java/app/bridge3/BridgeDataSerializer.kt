package app.bridge3

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object BridgeDataSerializer : GeneratedSerializer<BridgeData> {
        /**
         * Both fields are optional, so a missing key keeps its default rather than failing
         * decoding.
         */
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.selviren.mobile.sdk.core.webview.BridgeData", this, 2)
            .apply {
                addElement("bridgeVersion", true)
                addElement("endpoints", true)
            }

        /**
         * The order follows the element indexes: 0 is a nullable String, 1 is the endpoints.
         */
        override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            String.serializer().nullable,
            CmsHeaderComponent
        )

        override fun deserialize(decoder: Decoder): BridgeData {
            var bridgeVersion: String? = null
            var endpoints: AnimateOffsetStep? = null
            // Bit mask of the elements that were present in the input
            var seen = 0

            with(decoder.beginStructure(descriptor)) {
                var input = true
                while (input) {
                    val index = decodeElementIndex(descriptor)

                    when (index) {
                        -1 -> input = false
                        0 -> {
                            bridgeVersion = decodeNullableSerializableElement(descriptor, 0, String.serializer(), bridgeVersion)
                            seen = seen or 1
                        }
                        1 -> {
                            // The current value is passed as the previous one, so a duplicate key
                            // decodes over it.
                            endpoints = decodeSerializableElement(descriptor, 1, CmsHeaderComponent, endpoints)
                            seen = seen or 2
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }

                endStructure(descriptor)
            }
            // The mask lets the constructor fill defaults for the fields that were absent.
            return BridgeData(seen, bridgeVersion, endpoints)
        }


        override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

        override fun serialize(encoder: Encoder, value: BridgeData) {
            encoder.beginStructure(descriptor).apply {
                if (shouldEncodeElementDefault(descriptor, 0) || value.bridgeVersion != null) {
                    encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.bridgeVersion)
                }
                // Endpoints equal to a fresh AnimateOffsetStep() count as the default and are left
                // out unless defaults must be encoded.
                if (shouldEncodeElementDefault(descriptor, 1) || value.endpoints != AnimateOffsetStep()) {
                    encodeSerializableElement(descriptor, 1, CmsHeaderComponent, value.endpoints)
                }
                endStructure(descriptor)
            }

        }
    }
