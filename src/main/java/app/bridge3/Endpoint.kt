package app.bridge3

/**
 * One endpoint's staging and production addresses, each absent unless given.
 */
data class Endpoint(
  val staging: String? = null,
  val production: String? = null,
)
