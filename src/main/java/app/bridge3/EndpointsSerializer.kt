/*
 * Serializes the settings holder by handing each of its two elements to the nested endpoint and
 * device info serializers. Both elements are optional. When decoding, a missing element is
 * replaced by a newly built default. When encoding, an element is written only if the format asks
 * for defaults or equals reports that it differs from a newly built default.
 */
package app.bridge3

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import errors.fields.UnknownFieldException

@PublishedApi
@OptIn(InternalSerializationApi::class)
internal object EndpointsSerializer : GeneratedSerializer<Endpoints> {
  override val descriptor: SerialDescriptor =
    buildClassSerialDescriptor("com.selviren.mobile.sdk.core.webview.Endpoints") {
      val children = childSerializers()
      element("analytics", children[0].descriptor, isOptional = true)
      element("deviceInfo", children[1].descriptor, isOptional = true)
    }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(EndpointSerializer, DeviceInfoSerializer)

  override fun deserialize(decoder: Decoder): Endpoints {
    val localCompositeReader = decoder.beginStructure(descriptor)
    var localIndex = 1
    var mask = 0
    var localAnalytics: Endpoint? = null
    var localDeviceInfo: DeviceInfo? = null

    // Indices follow the descriptor: 0 decodes analytics, 1 decodes device info, -1 ends the loop
    // and anything else throws UnknownFieldException. For input holding only deviceInfo, analytics
    // is never decoded and falls back to Endpoint() below.
    while (localIndex != 0) {
      val control = localCompositeReader.decodeElementIndex(descriptor)
      when (control) {
        -1 -> localIndex = 0
        0 -> {
          localAnalytics = localCompositeReader.decodeSerializableElement(descriptor, 0, EndpointSerializer, localAnalytics) as Endpoint
          mask = mask or 1
        }
        1 -> {
          localDeviceInfo = localCompositeReader.decodeSerializableElement(descriptor, 1, DeviceInfoSerializer, localDeviceInfo) as DeviceInfo
          mask = mask or 2
        }
        else -> throw UnknownFieldException(control)
      }
    }
    localCompositeReader.endStructure(descriptor)
    return Endpoints(
      analytics = localAnalytics ?: Endpoint(),
      deviceInfo = localDeviceInfo ?: DeviceInfo(),
    )
  }

  override fun serialize(encoder: Encoder, value: Endpoints) {
    val output = encoder.beginStructure(descriptor)
    // A new Endpoint is built on each call, so whether an unchanged value is skipped depends on
    // how Endpoint defines equals.
    if (output.shouldEncodeElementDefault(descriptor, 0) || value.analytics != Endpoint()) {
      output.encodeSerializableElement(descriptor, 0, EndpointSerializer, value.analytics)
    }
    if (output.shouldEncodeElementDefault(descriptor, 1) || value.deviceInfo != DeviceInfo()) {
      output.encodeSerializableElement(descriptor, 1, DeviceInfoSerializer, value.deviceInfo)
    }
    output.endStructure(descriptor)
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
