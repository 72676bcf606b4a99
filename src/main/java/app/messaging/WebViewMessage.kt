/*
 * Holds one message passed between a web view and native code: who sends it, who receives it,
 * which action it names, an id, and a map of string parameters. It also carries an optional
 * BridgeWrapper, which is kept out of serialization. The first constructor is for normal use. The
 * second is called by WebViewMessageSerializer, and it checks a bit mask of the decoded fields
 * before it assigns anything. The companion object holds the per-field serializers that the
 * serializer reads by element index.
 */
package app.messaging

import app.bridge3.BridgeWrapper
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.throwMissingFieldException

public class WebViewMessage {
  public val action: String

  public val sender: String

  public val receiver: String

  public val messageId: String

  public val params: Map<String, String?>

  /**
   * This is the only mutable field, and it has no place in the serial descriptor, so a decoded
   * message always starts with it null. Because equals and hashCode include it, setting it after
   * the message is stored in a hash set or map changes how that message compares and hashes.
   */
  public var wrapper: BridgeWrapper? = null

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is WebViewMessage) return false
    val otherAction = other.action
    if (action != otherAction) return false
    val otherSender = other.sender
    if (sender != otherSender) return false
    val otherReceiver = other.receiver
    if (receiver != otherReceiver) return false
    val otherMessageId = other.messageId
    if (messageId != otherMessageId) return false
    val otherParams = other.params
    if (params != otherParams) return false
    val otherWrapper = other.wrapper
    if (wrapper != otherWrapper) return false
    return true
  }

  public override fun hashCode(): Int {
    // This uses the usual multiply-by-31 chain over the fields in declaration order. A null
    // wrapper adds 0.
    var result: Int = 31 * action.hashCode()
    result = result + sender.hashCode()
    result = result * 31
    result = result + receiver.hashCode()
    result = result * 31
    result = result + messageId.hashCode()
    result = result * 31
    result = result + params.hashCode()
    result = result * 31
    val currentWrapper = wrapper
    result = result + if (currentWrapper != null) currentWrapper.hashCode() else 0
    return result
  }

  public override fun toString(): String {
    var text: String = "WebViewMessage(action="
    text = text + action + ", sender=" + sender + ", receiver=" + receiver +
        ", messageId=" + messageId + ", params=" + params + ", wrapper=" + wrapper + ")"
    return text
  }

  public constructor(action: String, sender: String, receiver: String, messageId: String,
      params: Map<String, String?>, wrapper: BridgeWrapper?) : super() {
    this.action = action
    this.sender = sender
    this.receiver = receiver
    this.messageId = messageId
    this.params = params
    this.wrapper = wrapper
  }

  // Used by the serializer; every one of the five fields must have been decoded.
  @OptIn(InternalSerializationApi::class)
  public constructor(seen: Int, action: String?, sender: String?, receiver: String?,
      messageId: String?, params: Map<String, String?>?) : super() {
    // Bits 0 to 4 stand for action, sender, receiver, messageId and params, so all five give 31.
    // For example, seen = 15 means params was never decoded: 15 and 31 is 15, which is not 31, so
    // a missing-field exception is thrown.
    if (31 != (seen and 31)) {
      throwMissingFieldException(seen, 31, WebViewMessageSerializer.descriptor)
    }
    this.action = requireNotNull(action)
    this.sender = requireNotNull(sender)
    this.receiver = requireNotNull(receiver)
    this.messageId = requireNotNull(messageId)
    this.params = requireNotNull(params)
    wrapper = null
  }

  public companion object {
    @JvmField
    public val serializers: Array<KSerializer<*>?> = arrayOf(null, null, null, null,
        MapSerializer(String.serializer(), String.serializer().nullable))

    public fun serializer(): KSerializer<WebViewMessage> {
      return WebViewMessageSerializer
    }
  }
}
