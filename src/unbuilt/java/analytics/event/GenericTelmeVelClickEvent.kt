package analytics.event

import app.json2.EventPayload

/**
 * Unit placeholder keeps this a data class while the event carries no data.
 */
data class GenericTelmeVelClickEvent(
   @JvmField val _doNotUse: Unit = Unit,
): EventPayload
