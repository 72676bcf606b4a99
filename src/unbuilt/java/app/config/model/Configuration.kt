/*
 * Configuration payload in which all eight sections are optional and default to null. Its
 * companion holds the list serializers that ConfigurationSerializer looks up by element index.
 */
package app.config.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.Serializable
import settings.Asset
import settings.AssetSerializer
import settings.Override
import settings.OverrideSerializer
import settings.Text
import settings.TextSerializer
import config.SdkVersions
import settings.FeatureToggles
import settings.DebugToggles

@Serializable(with = ConfigurationSerializer::class)
internal data class Configuration(
    val sdkVersions: SdkVersions? = null,
    val assets: ArrayList<Asset>? = null,
    val analytics: ArrayList<Asset>? = null,
    val apis: ArrayList<Asset>? = null,
    val featureToggles: FeatureToggles? = null,
    val debugToggles: DebugToggles? = null,
    val overrides: ArrayList<Override?>? = null,
    val texts: ArrayList<Text>? = null
) {
    companion object {
        /**
         * Positions 0 to 7 follow the element order of ConfigurationSerializer's descriptor.
         * Entries 0, 4 and 5 are null because those elements use serializers named directly in
         * ConfigurationSerializer. ListSerializer decodes into an ArrayList, which is what lets
         * ConfigurationSerializer cast these to the ArrayList-typed properties.
         */
        @JvmField
        val childSerializers: Array<KSerializer<*>?> = arrayOf(
            null,
            ListSerializer(AssetSerializer),    // Serializer for List<Asset>
            ListSerializer(AssetSerializer),    // Serializer for List<Asset>
            ListSerializer(AssetSerializer),    // Serializer for List<Asset>
            null,
            null,
            ListSerializer(OverrideSerializer.nullable), // Serializer for List<Override?>
            ListSerializer(TextSerializer)      // Serializer for List<Text>
        )
    }
}
