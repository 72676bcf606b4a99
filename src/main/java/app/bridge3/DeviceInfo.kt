package app.bridge3

/**
 * The device-info endpoints: staging and production addresses, each absent unless given.
 */
data class DeviceInfo(
  val staging: String? = null,
  val production: String? = null,
)
