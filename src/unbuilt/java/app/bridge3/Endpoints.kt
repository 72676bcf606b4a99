package app.bridge3

import errors.fields.Serializer

/**
 * Both fields default to empty instances, matching the deserializer's fallback for absent keys.
 */
class Endpoints(
  val analytics: Endpoint = Endpoint(),
  val deviceInfo: DeviceInfo = DeviceInfo(),
) {
  public companion object {
    public fun serializer(): Serializer<Endpoints> = EndpointsSerializer
  }
}
