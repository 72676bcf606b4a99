/*
 * Converts a value object with two optional nullable string fields to and from any
 * kotlinx.serialization format, written by hand. The descriptor marks both elements optional.
 * deserialize walks element indices until the decoder signals the end. serialize writes a field
 * only when it is set or the format asks for defaults, so both directions treat an omitted key as
 * null.
 */
package app.bridge3

import kotlinx.serialization.descriptors.SerialDescriptor
import app.serializers.nullableSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import errors.fields.UnknownFieldException

@PublishedApi
@OptIn(InternalSerializationApi::class)
internal object DeviceInfoSerializer : GeneratedSerializer<DeviceInfo> {
  /**
   * The order of elements here fixes indices 0 and 1, which deserialize and serialize use;
   * reordering them would swap the two fields on the wire.
   */
  override val descriptor: SerialDescriptor =
    buildClassSerialDescriptor("com.selviren.mobile.sdk.core.webview.DeviceInfo") {
      val children = childSerializers()
      element("staging", children[0].descriptor, isOptional = true)
      element("production", children[1].descriptor, isOptional = true)
    }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(nullableSerializer(String.serializer()), nullableSerializer(String.serializer()))

  override fun deserialize(decoder: Decoder): DeviceInfo {
    var localCompositeReader = decoder.beginStructure(descriptor)
    var localIndex: Int
    var mask = 0
    var localStaging: String? = null
    var localProduction: String? = null

    localIndex = 1
    // The loop runs until decodeElementIndex returns -1, the end marker. Index 0 or 1 decodes that
    // field and sets its mask bit, and any other index throws UnknownFieldException. For input
    // with only production present, control is 1 and then -1, so mask ends as 2 and staging comes
    // out null.
    while (localIndex != 0) {
      val control = localCompositeReader.decodeElementIndex(descriptor)
      when (control) {
        -1 -> localIndex = 0
        0 -> {
          localStaging = localCompositeReader.decodeNullableSerializableElement(descriptor, 0, String.serializer(), localStaging) as String?
          mask = mask or 1
        }
        1 -> {
          localProduction = localCompositeReader.decodeNullableSerializableElement(descriptor, 1, String.serializer(), localProduction) as String?
          mask = mask or 2
        }
        else -> throw UnknownFieldException(control)
      }
    }
    localCompositeReader.endStructure(descriptor)
    return DeviceInfo(staging = if ((mask and 1) == 0) null else localStaging, production = if ((mask and 2) == 0) null else localProduction)
  }

  override fun serialize(encoder: Encoder, value: DeviceInfo) {
    val output = encoder.beginStructure(descriptor)
    if (output.shouldEncodeElementDefault(descriptor, 0) || value.staging != null) {
      output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.staging)
    }
    if (output.shouldEncodeElementDefault(descriptor, 1) || value.production != null) {
      output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.production)
    }
    output.endStructure(descriptor)
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
