/*
 * Reads and writes the two optional nullable string fields, staging and production, of an endpoint
 * value through the kotlinx.serialization composite encoder and decoder calls. Decoding loops over
 * element indices until the end marker. Encoding skips null fields unless the format requests
 * defaults, so a null field is absent on output and comes back as null on input.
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
internal object EndpointSerializer : GeneratedSerializer<Endpoint> {
  override val descriptor: SerialDescriptor =
    buildClassSerialDescriptor("com.selviren.mobile.sdk.core.webview.Endpoint") {
      val children = childSerializers()
      element("staging", children[0].descriptor, isOptional = true)
      element("production", children[1].descriptor, isOptional = true)
    }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(nullableSerializer(String.serializer()), nullableSerializer(String.serializer()))

  override fun deserialize(decoder: Decoder): Endpoint {
    val localCompositeReader = decoder.beginStructure(descriptor)
    var localIndex = 1
    var mask = 0
    var localStaging: String? = null
    var localProduction: String? = null

    // Each pass asks the decoder for the next element present in the input. -1 ends the loop, 0
    // and 1 decode staging and production, and any other index throws UnknownFieldException. A
    // field that is never seen keeps its initial null, so an empty object yields both fields null.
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
    return Endpoint(localStaging, localProduction)
  }

  override fun serialize(encoder: Encoder, value: Endpoint) {
    val output = encoder.beginStructure(descriptor)
    // When the format does not encode defaults, a null staging writes nothing here, and
    // deserialize turns the missing key back into null.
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
