/*
 * Reads and writes a ConfigFile as a structure with exactly two required elements, delegating each
 * one to MetaSerializer or ConfigurationSerializer. On decoding, a bitmask records which elements
 * appeared. If either is missing after the end of the structure, decoding fails instead of
 * building a partial object. Encoding always writes both elements, meta first.
 */
package app.config.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object ConfigFileSerializer : GeneratedSerializer<ConfigFile> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.selviren.mobile.sdk.core.io.configuration.model.ConfigFile", this, 2).apply {
            addElement("meta", isOptional = false)
            // The serial name is "config", not the property name configuration, so input has to
            // use that key.
            addElement("config", isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            MetaSerializer,
            ConfigurationSerializer // Use custom serializer for Config
        )
    }

    override fun deserialize(decoder: Decoder): ConfigFile {
        var i = 0
        // Bit value 1 marks meta and bit value 2 marks configuration. When both have been seen the
        // mask is 3.
        var seen = 0
        var meta: Meta? = null
        var configuration: Configuration? = null
        val d: CompositeDecoder = decoder.beginStructure(this.descriptor)
        var b = true
        while (b) {
            i = d.decodeElementIndex(this.descriptor)
            when (i) {
                -1 -> b = false
                0 -> {
                    meta = d.decodeSerializableElement(this.descriptor, 0, MetaSerializer, meta)
                    seen = seen or 1
                }
                1 -> {
                    configuration = d.decodeSerializableElement(this.descriptor, 1, ConfigurationSerializer, configuration)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(i)
            }
        }
        d.endStructure(this.descriptor)
        // Both fields are required.
        if (3 != (seen and 3)) {
            // For example, input with only meta leaves seen = 1. Since 1 and 3 is 1, not 3, a
            // missing-field error naming config is raised.
            throwMissingFieldException(seen, 3, this.descriptor)
        }
        // The !! cannot fail here, because the mask check guarantees that both elements were
        // decoded.
        return ConfigFile(meta = meta!!, configuration = configuration!!)
    }

    override fun serialize(encoder: Encoder, value: ConfigFile) {
        val s: CompositeEncoder = encoder.beginStructure(this.descriptor)
        s.encodeSerializableElement(this.descriptor, 0, MetaSerializer, value.meta)
        s.encodeSerializableElement(this.descriptor, 1, ConfigurationSerializer, value.configuration)
        s.endStructure(this.descriptor)
    }
}
