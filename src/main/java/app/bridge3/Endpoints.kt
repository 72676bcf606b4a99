/*
 * Holds the analytics and device info settings, each defaulting to a new instance, and exposes
 * their hand-written serializer.
 */
package app.bridge3

import kotlinx.serialization.KSerializer

class Endpoints(
  val analytics: Endpoint = Endpoint(),
  val deviceInfo: DeviceInfo = DeviceInfo(),
) {
  public companion object {
    public fun serializer(): KSerializer<Endpoints> = EndpointsSerializer
  }
}
