package config

import kotlinx.serialization.Serializable

@Serializable(with = WebViewSerializer::class)
data class WebView(
    val onLoadDebugScriptUrl: String? = null
) {
    /** Builds an instance from decoded fields; the field stays null when bit 0 of [presenceMask] is unset. */
    constructor(presenceMask: Int, onLoadDebugScriptUrl: String?) : this(
        if ((presenceMask and 1) == 0) null else onLoadDebugScriptUrl
    )

    /**
     * Prints WebView, matching the serial name.
     */
    override fun toString(): String = "WebView(onLoadDebugScriptUrl=$onLoadDebugScriptUrl)"
}
