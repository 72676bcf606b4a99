/*
 * Converts bridge messages between their serialized form and Request objects, treating them as a
 * class with five optional, nullable elements. The descriptor, childSerializers and both the
 * decode and encode paths must list the same elements in the same index order: action, message,
 * receiverName, targetProducts and bridgeData. On the Kotlin side these serial names are read from
 * and written to Request's title, payload, url, token and options. Decoding also records which
 * elements appeared, as a bit mask passed as the first argument of Request's constructor.
 */
package app.bridge3

import app.messaging.WebViewMessage
import app.messaging.WebViewMessageSerializer
import errors.fields.UnknownFieldException
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
internal object WebViewBridgeMessageSerializer : GeneratedSerializer<Request> {
    /**
     * Every element is marked optional, so input missing any of the five keys still decodes, and
     * the missing property stays null.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.selviren.mobile.sdk.core.webview.WebViewBridgeMessage") {
                val children = childSerializers()
                element("action", children[0].descriptor, isOptional = true)
                element("message", children[1].descriptor, isOptional = true)
                element("receiverName", children[2].descriptor, isOptional = true)
                element("targetProducts", children[3].descriptor, isOptional = true)
                element("bridgeData", children[4].descriptor, isOptional = true)
            }

    /**
     * Entry i is the serializer for descriptor element i. Reordering this array without also
     * reordering the element list and the when branches would pair names with the wrong
     * serializers.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer().nullable,
            WebViewMessageSerializer.nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            BridgeDataSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): Request {
        val descriptor: SerialDescriptor = this.descriptor
        // beginStructure must be matched by the endStructure call after the loop, once every
        // element has been read.
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        var action: String? = null
        var message: WebViewMessage? = null
        var receiverName: String? = null
        var targetProducts: String? = null
        var bridgeData: ChannelConfig? = null
        // Bit mask of the elements that were present in the input
        var seen = 0
        var shouldContinue = true
        while (shouldContinue) {
            // Elements arrive in input order, not declaration order, so the loop accepts keys in
            // any sequence. A repeated key is decoded again, with the earlier value passed in as
            // the previous value.
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> shouldContinue = false
                0 -> {
                    action = composite.decodeNullableSerializableElement(descriptor, 0, String.serializer(), action)
                    seen = seen or 1
                }
                1 -> {
                    message = composite.decodeNullableSerializableElement(descriptor, 1, WebViewMessageSerializer, message)
                    seen = seen or 2
                }
                2 -> {
                    receiverName = composite.decodeNullableSerializableElement(descriptor, 2, String.serializer(), receiverName)
                    seen = seen or 4
                }
                3 -> {
                    targetProducts = composite.decodeNullableSerializableElement(descriptor, 3, String.serializer(), targetProducts)
                    seen = seen or 8
                }
                4 -> {
                    bridgeData = composite.decodeNullableSerializableElement(descriptor, 4, BridgeDataSerializer, bridgeData)
                    seen = seen or 16
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // For input that holds only action and message, seen is 1 or 2 = 3, and the other three
        // properties stay null.
        return Request(seen, action, message, receiverName, targetProducts, bridgeData)
    }

    override fun serialize(encoder: Encoder, value: Request) {
        val descriptor: SerialDescriptor = this.descriptor
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)
        // An element is written when the format asks for default values or when its value is
        // non-null. Otherwise a null property is left out of the output rather than written as
        // null.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.title != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                0,
                String.serializer(),
                value.title
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.payload != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                1,
                WebViewMessageSerializer,
                value.payload
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.url != null) {
            composite.encodeNullableSerializableElement(
                descriptor, 2, String.serializer(), value.url)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.token != null) {
            composite.encodeNullableSerializableElement(
                descriptor, 3, String.serializer(), value.token)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.options != null) {
            composite.encodeNullableSerializableElement(descriptor,
                4,
                BridgeDataSerializer, value.options
            )
        }
        composite.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
