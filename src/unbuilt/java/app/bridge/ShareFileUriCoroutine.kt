/*
 * Writes a share payload to a file and returns a content URI for that file through the platform
 * FileProvider. getShareUri takes the application object from a shared static holder and passes it
 * to getUriForFile. getUriForFile creates the file through contextProvider, writes the decoded or
 * raw bytes, then checks the file before building the URI. Every failure goes to
 * contextProvider.reportShareError and ends in a null result.
 */
package app.bridge

import android.app.Application
import android.net.Uri
import android.util.Base64
import androidx.core.content.FileProvider
import com.selviren.mobile.sdk.api.KlarnaMobileSDKCommon
import files.FileUtils
import share.SharePayload

/**
 * fileName, payload and action are passed unchanged to every error report.
 */
internal class ShareFileUriCoroutine(
    private val contextProvider: OnPressBlock,
    private val fileName: String,
    private val payload: SharePayload,
    private val action: String
) {

    private fun getUriForFile(application: Application): Uri? {
        try {
            val shareFile = contextProvider.createShareFile(application, fileName, payload)
            val isBase64Encoded = payload.isBase64Encoded
            // A data value that is not a String makes the cast throw, and the catch below reports
            // it.
            val data = payload.data as String
            val content = if (isBase64Encoded) {
                // Base64 text is decoded to raw bytes; plain text is written as its UTF-8 bytes.
                Base64.decode(data, Base64.NO_WRAP)
            } else {
                data.toByteArray()
            }
            FileUtils.writeToFile(content, shareFile)
            // Existence and readability are checked after the write, each with its own error text.
            if  (shareFile.exists()) {
                if (shareFile.canRead()) {
                    // The authority is the app's package name plus a fixed suffix. It must match a
                    // provider declared for the app, or getUriForFile throws and the catch reports
                    // it.
                    val authority = "${application.applicationContext.packageName}.klarna.fileprovider.share"
                    return FileProvider.getUriForFile(application, authority, shareFile)
                } else {
                    contextProvider.reportShareError(
                        errorMessage = "Failed to read the file URI. The file is not readable in the path.",
                        fileName = fileName,
                        payload = payload,
                        action = action
                    )
                }
            } else {
                contextProvider.reportShareError(
                    errorMessage = "Failed to get the file URI. The file doesn't exist in the path.",
                    fileName = fileName,
                    payload = payload,
                    action = action
                )
            }
        } catch (e: Throwable) {
            contextProvider.reportShareError(
                errorMessage = "Failed to get the file URI. Error: ${e.message}",
                fileName = fileName,
                payload = payload,
                action = action
            )
        }
        // Reached only after one of the three reports above.
        return null
    }

    fun getShareUri(): Uri? {
        // If the application is present, the result of getUriForFile is returned as is, so the
        // "missing application" error is only reported when the application is absent.
        KlarnaMobileSDKCommon.application?.let { application ->
            return getUriForFile(application)
        }
        contextProvider.reportShareError(
            errorMessage = "Missing application to get the file URI to share.",
            fileName = fileName,
            payload = payload,
            action = action
        )
        // The report above is the only signal to callers beyond this null.
        return null
    }
}
