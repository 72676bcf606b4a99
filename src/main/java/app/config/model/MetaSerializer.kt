/*
 * Reads and writes a Meta value as a structure of two optional, nullable strings, version and
 * schema. The descriptor, childSerializers, deserialize and serialize all use the same element
 * indices: 0 for version and 1 for schema. deserialize takes elements in whatever order the
 * decoder reports them until the end marker, and leaves any absent field null. serialize writes a
 * field only when it is non-null or when the format asks for defaults to be encoded.
 */
package app.config.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object MetaSerializer : GeneratedSerializer<Meta> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.selviren.mobile.sdk.core.io.configuration.model.Meta") {
            // Marking both elements optional lets input that lacks either key decode without
            // error.
            element("version", String.serializer().nullable.descriptor, isOptional = true)
            element("schema", String.serializer().nullable.descriptor, isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer().nullable, String.serializer().nullable)
    }

    override fun deserialize(decoder: Decoder): Meta {
        val d: CompositeDecoder = decoder.beginStructure(this.descriptor)
        var version: String? = null
        var schema: String? = null
        var b = true
        while (b) {
            // The decoder returns indices in input order rather than 0 then 1; -1 marks the end of
            // the structure.
            val i = d.decodeElementIndex(this.descriptor)
            when (i) {
                -1 -> b = false
                // The variable is reassigned on every hit, so if a key appears twice, Meta
                // receives the value decoded last.
                0 -> version = d.decodeNullableSerializableElement(this.descriptor, 0, String.serializer(), version)
                1 -> schema = d.decodeNullableSerializableElement(this.descriptor, 1, String.serializer(), schema)
                else -> throw SerializationException("An unknown field for index $i")
            }
        }
        d.endStructure(this.descriptor)
        return Meta(version = version, schema = schema)
    }

    override fun serialize(encoder: Encoder, value: Meta) {
        val s: CompositeEncoder = encoder.beginStructure(this.descriptor)
        // For example, Meta(version = "1", schema = null) under a format that does not encode
        // defaults writes only version; with defaults encoded it also writes schema as null.
        if (s.shouldEncodeElementDefault(this.descriptor, 0) || value.version != null) {
            s.encodeNullableSerializableElement(this.descriptor, 0, String.serializer(), value.version)
        }
        if (s.shouldEncodeElementDefault(this.descriptor, 1) || value.schema != null) {
            s.encodeNullableSerializableElement(this.descriptor, 1, String.serializer(), value.schema)
        }
        s.endStructure(this.descriptor)
    }
}
