/*
 * Reads and writes a Configuration as a structure of eight optional, nullable elements. Indices 0
 * to 7 mean the same property in the descriptor, childSerializers, deserialize and serialize. The
 * list elements at indices 1, 2, 3, 6 and 7 take their serializers from
 * Configuration.childSerializers at the same index. The other three use their own serializers
 * directly. Decoding fills only the keys that appear and leaves the rest null, while encoding
 * skips null properties unless the format asks for defaults.
 */
package app.config.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import settings.Asset
import settings.DebugToggleSerializer
import settings.DebugToggles
import settings.FeatureToggleSerializer
import settings.FeatureToggles
import settings.Override
import config.SdkVersions
import config.SdkVersionsSerializer
import settings.Text

/**
 * The suppression covers the casts from the companion array, whose entries are typed only as
 * nullable KSerializer of unknown type.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object ConfigurationSerializer : GeneratedSerializer<Configuration> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.selviren.mobile.sdk.core.io.configuration.model.Configuration", this, 8).apply {
            addElement("sdkVersions", isOptional = true)
            addElement("assets", isOptional = true)
            addElement("analytics", isOptional = true)
            addElement("apis", isOptional = true)
            addElement("featureToggles", isOptional = true)
            addElement("debugToggles", isOptional = true)
            addElement("overrides", isOptional = true)
            // Every element is optional, so an empty object decodes to a Configuration whose
            // fields are all null.
            addElement("texts", isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Entry i must describe the same value as descriptor element i. Each is wrapped as
        // nullable to match its nullable property.
        return arrayOf(
            SdkVersionsSerializer.nullable,  // SDK versions serializer
            (Configuration.childSerializers[1] as KSerializer<ArrayList<Asset>>).nullable,               // Assets (List<Asset>) serializer, nullable
            (Configuration.childSerializers[2] as KSerializer<ArrayList<Asset>>).nullable,               // Analytics (List<Asset>) serializer, nullable
            (Configuration.childSerializers[3] as KSerializer<ArrayList<Asset>>).nullable,               // APIs (List<Asset>) serializer, nullable
            FeatureToggleSerializer.nullable,    // FeatureToggles serializer, nullable
            DebugToggleSerializer.nullable,      // DebugToggles serializer, nullable
            (Configuration.childSerializers[6] as KSerializer<ArrayList<Override?>>).nullable,           // Overrides (List<Override?>) serializer, nullable
            (Configuration.childSerializers[7] as KSerializer<ArrayList<Text>>).nullable             // Texts (List<Text>) serializer, nullable
        )
    }

    override fun deserialize(decoder: Decoder): Configuration {
        // The starting value is never read; each loop pass overwrites it.
        var i = 0
        var sdkVersions: SdkVersions? = null
        var assets: ArrayList<Asset>? = null
        var analytics: ArrayList<Asset>? = null
        var apis: ArrayList<Asset>? = null
        var featureToggles: FeatureToggles? = null
        var debugToggles: DebugToggles? = null
        var overrides: ArrayList<Override?>? = null
        var texts: ArrayList<Text>? = null
        // The structure is opened before any element is read and closed only after the end marker
        // has been reached.
        val d: CompositeDecoder = decoder.beginStructure(this.descriptor)
        var b = true
        while (b) {
            // Indices arrive in input order, so sections may appear in any order; -1 ends the
            // loop.
            i = d.decodeElementIndex(this.descriptor)
            when (i) {
                -1 -> b = false
                0 -> sdkVersions = d.decodeNullableSerializableElement(this.descriptor, 0, SdkVersionsSerializer, sdkVersions)
                // This cast holds only while index 1 of Configuration.childSerializers stays the
                // Asset list serializer; changing that array's order silently changes what is
                // decoded here.
                1 -> assets = d.decodeNullableSerializableElement(this.descriptor, 1, Configuration.childSerializers[1] as KSerializer<ArrayList<Asset>>, assets)
                2 -> analytics = d.decodeNullableSerializableElement(this.descriptor, 2, Configuration.childSerializers[2] as KSerializer<ArrayList<Asset>>, analytics)
                3 -> apis = d.decodeNullableSerializableElement(this.descriptor, 3, Configuration.childSerializers[3] as KSerializer<ArrayList<Asset>>, apis)
                4 -> featureToggles = d.decodeNullableSerializableElement(this.descriptor, 4, FeatureToggleSerializer, featureToggles)
                5 -> debugToggles = d.decodeNullableSerializableElement(this.descriptor, 5, DebugToggleSerializer, debugToggles)
                // The element serializer here is nullable, so an input list such as [null, {...}]
                // keeps the null entry at position 0.
                6 -> overrides = d.decodeNullableSerializableElement(this.descriptor, 6, Configuration.childSerializers[6] as KSerializer<ArrayList<Override?>>, overrides)
                7 -> texts = d.decodeNullableSerializableElement(this.descriptor, 7, Configuration.childSerializers[7] as KSerializer<ArrayList<Text>>, texts)
                else -> throw UnknownFieldException(i)
            }
        }
        d.endStructure(this.descriptor)
        // Sections that never appeared are still null, the same values as the constructor
        // defaults, so an empty object gives the same result as Configuration().
        return Configuration(
            sdkVersions = sdkVersions,
            assets = assets,
            analytics = analytics,
            apis = apis,
            featureToggles = featureToggles,
            debugToggles = debugToggles,
            overrides = overrides,
            texts = texts
        )
    }

    override fun serialize(encoder: Encoder, value: Configuration) {
        val s: CompositeEncoder = encoder.beginStructure(this.descriptor)
        // The null check covers only the property itself. For example, texts = arrayListOf() is
        // non-null and is written as an empty list even when defaults are not encoded, while a
        // null texts is left out.
        if (s.shouldEncodeElementDefault(this.descriptor, 0) || value.sdkVersions != null) {
            s.encodeNullableSerializableElement(this.descriptor, 0, SdkVersionsSerializer, value.sdkVersions)
        }
        if (s.shouldEncodeElementDefault(this.descriptor, 1) || value.assets != null) {
            s.encodeNullableSerializableElement(this.descriptor, 1, Configuration.childSerializers[1] as KSerializer<ArrayList<Asset>>, value.assets)
        }
        if (s.shouldEncodeElementDefault(this.descriptor, 2) || value.analytics != null) {
            s.encodeNullableSerializableElement(this.descriptor, 2, Configuration.childSerializers[2] as KSerializer<ArrayList<Asset>>, value.analytics)
        }
        if (s.shouldEncodeElementDefault(this.descriptor, 3) || value.apis != null) {
            s.encodeNullableSerializableElement(this.descriptor, 3, Configuration.childSerializers[3] as KSerializer<ArrayList<Asset>>, value.apis)
        }
        if (s.shouldEncodeElementDefault(this.descriptor, 4) || value.featureToggles != null) {
            s.encodeNullableSerializableElement(this.descriptor, 4, FeatureToggleSerializer, value.featureToggles)
        }
        if (s.shouldEncodeElementDefault(this.descriptor, 5) || value.debugToggles != null) {
            s.encodeNullableSerializableElement(this.descriptor, 5, DebugToggleSerializer, value.debugToggles)
        }
        if (s.shouldEncodeElementDefault(this.descriptor, 6) || value.overrides != null) {
            // When written, null entries inside the overrides list are encoded as nulls, because
            // the element serializer is nullable.
            s.encodeNullableSerializableElement(this.descriptor, 6, Configuration.childSerializers[6] as KSerializer<ArrayList<Override?>>, value.overrides)
        }
        if (s.shouldEncodeElementDefault(this.descriptor, 7) || value.texts != null) {
            s.encodeNullableSerializableElement(this.descriptor, 7, Configuration.childSerializers[7] as KSerializer<ArrayList<Text>>, value.texts)
        }
        s.endStructure(this.descriptor)
    }
}
