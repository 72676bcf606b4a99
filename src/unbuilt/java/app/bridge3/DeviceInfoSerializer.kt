package app.bridge3

import app.metadata2.Descriptor
import app.serializers.nullableSerializer
import app.support.EmptyTypeParameters
import app.support.GeneratedDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import app.support.StringSerializer
import app.value.access.ValueReader
import app.value.access.ValueWriter
import kotlinx.serialization.KSerializer
import errors.fields.UnknownFieldException

/**
 * Both fields are optional and nullable strings.
 */
@PublishedApi
internal object DeviceInfoSerializer : GeneratedSerializer<DeviceInfo> {
  override val descriptor: Descriptor

  init {
    var local = GeneratedDescriptor("com.selviren.mobile.sdk.core.webview.DeviceInfo", this@DeviceInfoSerializer, 2)
    local.addElement(name = "staging", isOptional = true)
    local.addElement(name = "production", isOptional = true)
    descriptor = local
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(nullableSerializer(StringSerializer), nullableSerializer(StringSerializer))

  override fun deserialize(decoder: ValueReader): DeviceInfo {
    var localCompositeReader = decoder.openAccessor(descriptor)
    var localIndex: Int
    // Bit 1 marks staging as read and bit 2 marks production. For example, input with only
    // production gives mask 2.
    var mask = 0
    var localStaging: String? = null
    var localProduction: String? = null

    localIndex = 1
    // Reads field indices until the reader returns -1. Any index other than 0 or 1 throws
    // UnknownFieldException.
    while (localIndex != 0) {
      val control = localCompositeReader.readSize(descriptor)
      when (control) {
        -1 -> localIndex = 0
        0 -> {
          localStaging = localCompositeReader.readObjectOrNull(descriptor, 0, StringSerializer, localStaging) as String?
          mask = mask or 1
        }
        1 -> {
          localProduction = localCompositeReader.readObjectOrNull(descriptor, 1, StringSerializer, localProduction) as String?
          mask = mask or 2
        }
        else -> throw UnknownFieldException(control)
      }
    }
    // Ends the composite read once all fields are consumed.
    localCompositeReader.reset(descriptor)
    // A field absent from the input stays null through the mask check.
    return DeviceInfo(staging = if ((mask and 1) == 0) null else localStaging, production = if ((mask and 2) == 0) null else localProduction)
  }

  override fun serialize(encoder: ValueWriter, value: DeviceInfo) {
    val output = encoder.openSink(descriptor)
    // A null field is omitted unless the sink reports that the index must be written.
    if (output.hasValue(descriptor, 0) || value.staging != null) {
      output.writeObjectOrNull(descriptor, 0, StringSerializer, value.staging)
    }
    if (output.hasValue(descriptor, 1) || value.production != null) {
      output.writeObjectOrNull(descriptor, 1, StringSerializer, value.production)
    }
    output.flush(descriptor)
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> = EmptyTypeParameters.serializers
}
