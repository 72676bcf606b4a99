/*
 * Converts WebViewMessage to and from kotlinx.serialization as a structure of five elements:
 * action, sender, receiver, messageId and params. The wrapper field is never written. Encoding
 * writes the elements in index order. Decoding loops over whatever indexes the format reports,
 * keeps each value, and records one bit per element. It then hands everything to the
 * WebViewMessage constructor that takes the bit mask, and that constructor rejects any message
 * with a missing element. The params element uses the map serializer stored in
 * WebViewMessage.serializers.
 */
package app.messaging

import errors.fields.UnknownFieldException
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
public object WebViewMessageSerializer : GeneratedSerializer<WebViewMessage> {
  /**
   * The serial name and the element count of 5 must match the five element calls; the element
   * indexes 0 to 4 are shared by serialize, deserialize and childSerializers.
   */
  override val descriptor: SerialDescriptor =
      buildClassSerialDescriptor("com.selviren.mobile.sdk.core.communication.WebViewMessage") {
    // The element descriptors come from childSerializers, so each element's type stays in step
    // with the serializer used for its index.
    val children = childSerializers()
    element("action", children[0].descriptor, isOptional = false)
    element("sender", children[1].descriptor, isOptional = false)
    element("receiver", children[2].descriptor, isOptional = false)
    element("messageId", children[3].descriptor, isOptional = false)
    element("params", children[4].descriptor, isOptional = false)
  }

  @Suppress("UNCHECKED_CAST")
  override fun serialize(encoder: Encoder, `value`: WebViewMessage) {
    val output = encoder.beginStructure(descriptor)
    val serializers = WebViewMessage.serializers
    val action = value.action
    output.encodeStringElement(descriptor, 0, action)
    val sender = value.sender
    output.encodeStringElement(descriptor, 1, sender)
    val receiver = value.receiver
    output.encodeStringElement(descriptor, 2, receiver)
    val messageId = value.messageId
    output.encodeStringElement(descriptor, 3, messageId)
    val params = value.params
    // This cast matches the map serializer that WebViewMessage.serializers holds at index 4.
    val paramsSerializer = serializers[4] as KSerializer<Map<String, String?>>
    output.encodeSerializableElement(descriptor, 4, paramsSerializer, params)
    output.endStructure(descriptor)
  }

  @Suppress("UNCHECKED_CAST")
  override fun deserialize(decoder: Decoder): WebViewMessage {
    val input = decoder.beginStructure(descriptor)
    val serializers = WebViewMessage.serializers
    var parseLeft: Boolean
    // One bit per decoded element, checked by the WebViewMessage constructor.
    var count: Int
    var select: Int
    var action: Any? = null
    var sender: Any? = null
    var receiver: Any? = null
    var position: Int
    var messageId: Any? = null
    var params: Map<String, String?>? = null
    parseLeft = true
    count = 0
    while (parseLeft) {
      // The loop ends when the decoder reports -1. Elements may arrive in any order, and if an
      // index repeats, the later value replaces the earlier one.
      select = input.decodeElementIndex(descriptor)
      when (select) {
        -1 -> {
          parseLeft = false
        }
        0 -> {
          action = input.decodeStringElement(descriptor, 0)
          position = 1
          count = count or position
        }
        1 -> {
          sender = input.decodeStringElement(descriptor, 1)
          position = 2
          count = count or position
        }
        2 -> {
          receiver = input.decodeStringElement(descriptor, 2)
          position = 4
          count = count or position
        }
        3 -> {
          messageId = input.decodeStringElement(descriptor, 3)
          position = 8
          count = count or position
        }
        4 -> {
          // Here 4 is used first as the element index and the array index. It is then set to 16,
          // which is the presence bit for params. The previous params value is passed in so the
          // decoder can reuse it when the element appears again.
          position = 4
          params = input.decodeSerializableElement(descriptor, position,
              serializers[position] as KSerializer<Map<String, String?>>, params)
          position = 16
          count = count or position
        }
        else -> throw UnknownFieldException(select)
      }
    }
    input.endStructure(descriptor)
    // For example, if every element except messageId was seen, the mask is 1 + 2 + 4 + 16 = 23,
    // and the constructor throws before any field is set.
    val message = WebViewMessage(count, action as String?, sender as String?,
        receiver as String?, messageId as String?, params)
    return message
  }

  /**
   * The order here must match element indexes 0 to 4. The `!!` relies on index 4 of
   * WebViewMessage.serializers being non-null.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    val serializers = arrayOf<KSerializer<*>>(String.serializer(), String.serializer(),
        String.serializer(), String.serializer(), WebViewMessage.serializers[4]!!)
    return serializers
  }

  /**
   * No type parameters exist, so this simply defers to the default.
   */
  override fun typeParametersSerializers(): Array<KSerializer<*>> {
    return super.typeParametersSerializers()
  }
}
