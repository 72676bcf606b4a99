/*
 * Hand-written kotlinx.serialization serializer for ActionMessageSource, a structure with the
 * single element "role". Decoding walks element indices and reads role through the nullable
 * serializer at ActionMessageSource.serializers[0]. It records in a bit mask whether role appeared
 * and hands that mask to the constructor. Encoding writes that same element back.
 */
package action

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import roles.MessageRole

@OptIn(InternalSerializationApi::class)
internal object ActionMessageSourceSerializer : GeneratedSerializer<ActionMessageSource> {
    /**
     * Index 0 is "role", registered as not optional, so input lacking it leaves the mask at 0.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.selviren.mobile.sdk.core.action.ActionMessageSource", this, 1).apply {
            addElement("role", false)
        }

    override fun deserialize(decoder: Decoder): ActionMessageSource {
        var role: MessageRole? = null
        var bitMask0 = 0

        decoder.decodeStructure(descriptor) {
            var cc = decodeElementIndex(descriptor)
            var seen1 = false
            // Indices come from the decoder until DECODE_DONE; 0 is the only known index and any
            // other throws UnknownFieldException.
            loop@ while (true) {
                when (cc) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        // The current role is passed in as the old value, so if the element
                        // repeats, the last decoded value is kept.
                        role = decodeNullableSerializableElement(descriptor, 0, ActionMessageSource.serializers[0], role)
                        seen1 = true
                    }
                    else -> throw UnknownFieldException(cc)
                }
                cc = decodeElementIndex(descriptor)
            }
            // Example: an object carrying role gives mask 0x1, while an empty object gives 0 with
            // role still null.
            bitMask0 = if (seen1) 0x1 else 0
        }
        // the mask lets the constructor report a missing "role" element
        return ActionMessageSource(bitMask0, role)
    }

    override fun serialize(encoder: Encoder, value: ActionMessageSource) {
        encoder.encodeStructure(descriptor) {
            // Written even when role is null, because the element serializer is nullable.
            encodeNullableSerializableElement(descriptor, 0, ActionMessageSource.serializers[0], value.role)
        }
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
    /**
     * Reports the same nullable role serializer that both directions use.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(ActionMessageSource.serializers[0].nullable)
}
