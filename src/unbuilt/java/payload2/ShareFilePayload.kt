/*
 * Builds a "shareFile" map holding only the entries whose sources are non-null, so absent fields
 * are left out instead of mapped to null.
 */
package payload2

import uri.DataUri

internal data class ShareFilePayload(
    val fileName: String?,
    val dataUri: DataUri?,
    val dataUriRawValue: String?
) : Payload {

    override val type = "shareFile"

    override fun toMap(): Map<String, String?> = mutableMapOf<String, String?>().apply {
        fileName?.let { put("fileName", it) }
        // A present dataUri adds its mime type, its base64 value as text, and its content passed
        // through d0 with 30.
        dataUri?.let {
            put("mimeType", it.mimeType)
            put("base64", it.base64.toString())
            put("content", kotlin.text.x_2.d0(30, it.content))
        }
        dataUriRawValue?.let { put("dataUri", kotlin.text.x_2.d0(30, it)) }

    }
}
