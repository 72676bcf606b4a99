/*
 * Queues messages for one named component. While the queue is connected, each message goes
 * straight to its target; otherwise it is added to the pending list. When a BuilderDelegate is
 * given, deliver also builds an analytics event with the message and this queue, so that the
 * delegate can configure it.
 */
package app.messaging

import analytics2.AnalyticsEventName
import app.callbacks3.BuilderDelegate
import app.carousel.ButtonGroup

public class MessageQueue(public val componentName: String, public val target: ItemFilter) {
  public val pending: ArrayList<WebViewMessage> = ArrayList()

  /**
   * This starts false, so every delivery goes to pending until the flag is set. Setting it does
   * not flush messages already pending.
   */
  var isConnected: Boolean = false
    set

  /**
   * Equality and hashCode use only componentName and target; pending messages and connection state
   * are ignored.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MessageQueue) return false
    val otherComponentName = other.componentName
    if (componentName != otherComponentName) return false
    val otherTarget = other.target
    if (target != otherTarget) return false
    return true
  }

  public override fun hashCode(): Int {
    val name: String = componentName
    var result: Int = 31 * name.hashCode()
    result += target.hashCode()
    return result
  }

  public override fun toString(): String {
    var text: String = "MessageQueue(componentName="
    val name = componentName
    text = text + name + ", target=" + target + ")"
    return text
  }

  // Sends the message right away when connected, otherwise keeps it pending.
  public fun deliver(message: WebViewMessage, create: BuilderDelegate?) {
    if (isConnected) {
      if (create != null) {
        val evtMessage = ButtonGroup.createEvent(AnalyticsEventName.MESSAGE_QUEUE_MESSAGE_SENT)
        evtMessage.setMessage(message)
        evtMessage.setQueue(this)
        create.configure(evtMessage)
      }
      // When connected, the message is handed to target.matches and is not stored in pending.
      target.matches(message)
    } else {
      if (create != null) {
        val evtMessage = ButtonGroup.createEvent(AnalyticsEventName.MESSAGE_QUEUE_MESSAGE_QUEUED)
        evtMessage.setMessage(message)
        evtMessage.setQueue(this)
        create.configure(evtMessage)
      }
      pending.add(message)
    }
  }
}
