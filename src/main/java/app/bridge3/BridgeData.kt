package app.bridge3

/**
 * The webview bridge's version and its endpoints; both keep their defaults when absent.
 */
class BridgeData(
  val bridgeVersion: String? = null,
  val endpoints: Endpoints = Endpoints(),
) {
  /**
   * The deserializer's form: bit 1 of [seen] marks a read bridgeVersion, bit 2 the endpoints; a
   * field whose bit is clear keeps its default.
   */
  constructor(seen: Int, bridgeVersion: String?, endpoints: Endpoints?) : this(
    bridgeVersion = if (seen and 1 == 0) null else bridgeVersion,
    endpoints = if (seen and 2 == 0 || endpoints == null) Endpoints() else endpoints,
  )
}
