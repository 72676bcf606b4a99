/*
 * Turns an optional file name, parsed data URI and raw data URI string into the shareFile event's
 * parameters; a null input leaves its keys out, so an all-null payload gives an empty map.
 */
package com.selviren.mobile.sdk.core.analytics.model.payload

import com.selviren.mobile.sdk.core.util.DataUri
import com.ixlera.sdk.sQ2

/**
 * A payload for the share file analytics event.
 */
internal data class ShareFilePayload(
    private val fileName: String?,
    private val dataUri: DataUri?,
    private val dataUriRawValue: String?
) : AnalyticsPayload {

    companion object

    override fun getParameters(): Map<String, String?> {
        val parameters = mutableMapOf<String, String?>()

        fileName?.let { parameters["fileName"] = it }
        dataUri?.let {
            parameters["mimeType"] = it.mimeType
            parameters["base64"] = it.isBase64.toString()
            // Only the content and the raw value go through sQ2.b0 with 30; the mime type and the
            // base64 flag are stored unchanged.
            parameters["content"] = sQ2.b0(30, it.content)
        }
        dataUriRawValue?.let { parameters["dataUri"] = sQ2.b0(30, it) }

        return parameters
    }

    override fun getPayloadName(): String {
        return "shareFile"
    }
}
