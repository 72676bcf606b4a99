/*
 * Hand-written serializer for ChannelConfig with two optional elements: index 0 is a nullable
 * string and index 1 is an Endpoints value. Decoding records which elements were present in a bit
 * mask and passes it to the ChannelConfig constructor. Encoding leaves out default-valued elements
 * unless the format asks for defaults.
 */
package app.bridge3

import errors.fields.UnknownFieldException
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object BridgeDataSerializer : GeneratedSerializer<ChannelConfig> {
        /**
         * Both elements are optional, so input missing either key still decodes and the variable
         * keeps its null start value.
         */
        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("com.selviren.mobile.sdk.core.webview.BridgeData") {
                val children = childSerializers()
                element("bridgeVersion", children[0].descriptor, isOptional = true)
                element("endpoints", children[1].descriptor, isOptional = true)
            }

        /**
         * The order here fixes the element indexes: the descriptor, deserialize and serialize all
         * assume 0 is the string and 1 is Endpoints.
         */
        override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            String.serializer().nullable,
            EndpointsSerializer
        )

        /**
         * Reads element indexes until the decoder returns -1. For example, input holding only
         * endpoints sets seen to 2 and leaves bridgeVersion null, while input holding both keys
         * gives 3.
         */
        override fun deserialize(decoder: Decoder): ChannelConfig {
            var bridgeVersion: String? = null
            var endpoints: Endpoints? = null
            // Bit mask of the elements that were present in the input
            var seen = 0

            with(decoder.beginStructure(descriptor)) {
                var input = true
                while (input) {
                    val index = decodeElementIndex(descriptor)

                    // An index other than -1, 0 or 1 throws UnknownFieldException, which ends
                    // decoding.
                    when (index) {
                        -1 -> input = false
                        0 -> {
                            // The earlier value is passed as the previous value, so the decoder
                            // can handle a repeated key.
                            bridgeVersion = decodeNullableSerializableElement(descriptor, 0, String.serializer(), bridgeVersion)
                            seen = seen or 1
                        }
                        1 -> {
                            endpoints = decodeSerializableElement(descriptor, 1, EndpointsSerializer, endpoints)
                            seen = seen or 2
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }

                // endStructure runs after the loop so the format can finish the object before the
                // result is built.
                endStructure(descriptor)
            }
            return ChannelConfig(seen, bridgeVersion, endpoints)
        }


        override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

        /**
         * A null label together with options equal to Endpoints() produces an empty structure
         * unless the format encodes defaults.
         */
        override fun serialize(encoder: Encoder, value: ChannelConfig) {
            encoder.beginStructure(descriptor).apply {
                if (shouldEncodeElementDefault(descriptor, 0) || value.label != null) {
                    encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.label)
                }
                // Endpoints equal to a fresh Endpoints() count as the default and are left
                // out unless defaults must be encoded.
                if (shouldEncodeElementDefault(descriptor, 1) || value.options != Endpoints()) {
                    encodeSerializableElement(descriptor, 1, EndpointsSerializer, value.options)
                }
                endStructure(descriptor)
            }

        }
    }
