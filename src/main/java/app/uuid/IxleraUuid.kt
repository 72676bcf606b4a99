package app.uuid

/**
 * The marketing SDK's id of this device, sent with product carousel requests.
 */
data class IxleraUuid(val value: String)
