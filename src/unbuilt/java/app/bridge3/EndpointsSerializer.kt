package app.bridge3

import app.metadata2.Descriptor
import app.support.EmptyTypeParameters
import app.support.GeneratedDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import app.value.access.ValueReader
import app.value.access.ValueWriter
import kotlinx.serialization.KSerializer
import errors.fields.UnknownFieldException

/**
 * Both children are non-null objects with their own serializers.
 */
@PublishedApi
internal object EndpointsSerializer : GeneratedSerializer<Endpoints> {
  override val descriptor: Descriptor

  init {
    val local = GeneratedDescriptor("com.selviren.mobile.sdk.core.webview.Endpoints", this@EndpointsSerializer, 2)
    local.addElement(name = "analytics", isOptional = true)
    local.addElement(name = "deviceInfo", isOptional = true)
    descriptor = local
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(EndpointSerializer, DeviceInfoSerializer)

  override fun deserialize(decoder: ValueReader): Endpoints {
    val localCompositeReader = decoder.openAccessor(descriptor)
    var localIndex = 1
    var mask = 0
    var localAnalytics: Endpoint? = null
    var localDeviceInfo: DeviceInfo? = null

    // Stops on -1. Unknown indices throw UnknownFieldException.
    while (localIndex != 0) {
      val control = localCompositeReader.readSize(descriptor)
      when (control) {
        -1 -> localIndex = 0
        0 -> {
          // readObject yields a non-null Endpoint, replacing any earlier value for the same key.
          localAnalytics = localCompositeReader.readObject(descriptor, 0, EndpointSerializer, localAnalytics) as Endpoint
          mask = mask or 1
        }
        1 -> {
          localDeviceInfo = localCompositeReader.readObject(descriptor, 1, DeviceInfoSerializer, localDeviceInfo) as DeviceInfo
          mask = mask or 2
        }
        else -> throw UnknownFieldException(control)
      }
    }
    localCompositeReader.reset(descriptor)
    // Missing keys fall back to fresh empty instances, never null.
    return Endpoints(
      analytics = localAnalytics ?: Endpoint(),
      deviceInfo = localDeviceInfo ?: DeviceInfo(),
    )
  }

  override fun serialize(encoder: ValueWriter, value: Endpoints) {
    val output = encoder.openSink(descriptor)
    // A value equal to a fresh Endpoint() is skipped unless the sink requests index 0.
    if (output.hasValue(descriptor, 0) || value.analytics != Endpoint()) {
      output.writeObject(descriptor, 0, EndpointSerializer, value.analytics)
    }
    // The same default check applies to deviceInfo against a fresh DeviceInfo().
    if (output.hasValue(descriptor, 1) || value.deviceInfo != DeviceInfo()) {
      output.writeObject(descriptor, 1, DeviceInfoSerializer, value.deviceInfo)
    }
    output.flush(descriptor)
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> = EmptyTypeParameters.serializers
}
