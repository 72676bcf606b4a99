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
 * Same shape as DeviceInfo: two optional nullable string fields.
 */
@PublishedApi
internal object EndpointSerializer : GeneratedSerializer<Endpoint> {
  override val descriptor: Descriptor

  init {
    val local = GeneratedDescriptor("com.selviren.mobile.sdk.core.webview.Endpoint", this@EndpointSerializer, 2)
    local.addElement(name = "staging", isOptional = true)
    local.addElement(name = "production", isOptional = true)
    descriptor = local
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(nullableSerializer(StringSerializer), nullableSerializer(StringSerializer))

  override fun deserialize(decoder: ValueReader): Endpoint {
    val localCompositeReader = decoder.openAccessor(descriptor)
    var localIndex = 1
    var mask = 0
    var localStaging: String? = null
    var localProduction: String? = null

    // Stops on -1. Indices other than 0 and 1 throw UnknownFieldException.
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
    localCompositeReader.reset(descriptor)
    // The locals start as null, so fields absent from the input come back null.
    return Endpoint(localStaging, localProduction)
  }

  override fun serialize(encoder: ValueWriter, value: Endpoint) {
    val output = encoder.openSink(descriptor)
    // Null fields are written only when the sink asks for that index.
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
