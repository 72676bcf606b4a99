/*
 * Carries per-event metadata as a "meta" payload; level is sent as its value property. sessionId
 * is a var, so it can change after construction.
 */
package payload2

import analytics2.LogLevel

internal data class MetadataPayload(
    val timestamp : String?,
    val eventName : String?,
    var sessionId : String?,
    val appSessionId : String?,
    val componentId : String?,
    val level : LogLevel
) : Payload {

 override val type = "meta"

 override fun toMap(): Map<String, String?> = mapOf(
  "timestamp" to timestamp,
  "eventName" to eventName,
  "sessionId" to sessionId,
  "appSessionId" to appSessionId,
  "componentId" to componentId,
  "level" to level.value
 )
}
