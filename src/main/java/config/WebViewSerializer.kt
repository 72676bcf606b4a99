/*
 * Writes and reads WebView as a structure with one optional string element, onLoadDebugScriptUrl.
 * serialize writes the element when it is non-null or the format encodes defaults. deserialize
 * reads it and sets bit 1 in stableMask when the key is present. It then builds the result through
 * WebView's mask constructor.
 */
package config

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.builtins.serializer

@OptIn(InternalSerializationApi::class)
object WebViewSerializer : GeneratedSerializer<WebView> {

    /**
     * The serial name is the SDK's qualified name. Formats see only this name, for example in
     * descriptor comparisons or class discriminators.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.selviren.mobile.sdk.core.io.configuration.model.config.WebView") {
                // Index 0 is the only element, so bit 1 is the only presence bit used.
                element("onLoadDebugScriptUrl", childSerializers()[0].descriptor, isOptional = true)
            }

    /**
     * This is a nullable string serializer, so the element descriptor accepts an explicit null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer().nullable)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    override fun serialize(encoder: Encoder, value: WebView) {
        val compositeOutput = encoder.beginStructure(descriptor)
        // With defaults encoding off, a null URL produces an empty structure.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 0) || value.onLoadDebugScriptUrl != null) {
            compositeOutput
                .encodeNullableSerializableElement(
                    descriptor,
                    0,
                    String.serializer(),
                    value.onLoadDebugScriptUrl,
                )
        }
        compositeOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): WebView {
        var onLoadDebugScriptUrl: String?
        var stableMask: Int
        val compositeInput = decoder.beginStructure(descriptor)
        onLoadDebugScriptUrl = null
        // Both start unset, so input without the key gives mask 0 and a null URL.
        stableMask = 0
        // Reads elements until decodeElementIndex returns -1; index 0 may occur any number of
        // times, and each occurrence overwrites the local.
        inputLoop1@ while (true) {
            val decodedIndex = compositeInput.decodeElementIndex(descriptor)
            when (decodedIndex) {
                -1 -> {
                    break@inputLoop1
                }

                0 -> {
                    onLoadDebugScriptUrl = compositeInput
                        .decodeNullableSerializableElement(
                            descriptor,
                            0,
                            String.serializer(),
                            onLoadDebugScriptUrl,
                        )
                    stableMask = stableMask or 1
                }

                else -> {
                    // Any other index aborts decoding with an exception.
                    throw SerializationException("An unknown field for index $decodedIndex")
                }
            }
        }
        compositeInput.endStructure(descriptor)
        // Example: input with the key present gives mask 1, and the decoded URL is kept.
        return WebView(stableMask, onLoadDebugScriptUrl)
    }
}
