package analytics.event

import app.json2.EventPayload

/**
 * Empty event; Unit satisfies the data class rule of one constructor parameter.
 */
data class GenericCartChangeNumberEvent(
   @JvmField val _doNotUse: Unit = Unit,
): EventPayload
