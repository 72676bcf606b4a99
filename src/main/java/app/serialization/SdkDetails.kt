package app.serialization

import app.placement.Placement
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/**
 * The payment SDK's own details sent with the browser info; version is this SDK's version.
 */
@Serializable(with = SdkDetailsSerializer::class)
data class SdkDetails(
    val version: String = VERSION,
    val isSDKWebView: Boolean,
    val type: String?,
    val enabledProducts: List<String>,
    val integration: Placement?,
) {
    companion object {
        const val VERSION = "1.0.0"

        // Indices 3 and 4 are read by SdkDetailsSerializer.
        @Suppress("UNCHECKED_CAST")
        val SERIALIZERS: Array<KSerializer<*>> = arrayOf(
            String.serializer(),
            Boolean.serializer(),
            String.serializer(),
            ListSerializer(String.serializer()),
            Placement.Companion.serializer() as KSerializer<Placement>,
        )
    }
}
