package app.bridge

import android.app.Application
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.util.Base64
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import app.callbacks3.BuilderDelegate
import app.events.toLogEvent
import app.glide.lifecycle.ConnectivityMonitorRegistry
import app.intents.IntentSanitizer
import app.messaging.WebViewMessage
import app.nativebridge.MessageHandler
import app.nativebridge.NativeMessageHandler
import payload.AnalyticsEventFactory
import payload2.ShareFilePayload
import app.result.ObservableDelegate
import app.sdk.util.ActivityLogger
import app.ui.util.removeChar
import analytics2.AnalyticsEventName
import com.selviren.mobile.sdk.api.KlarnaMobileSDKCommon
import java.io.File
import java.util.UUID
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Handles the sharing of files through the SDK.
 *
 * @param cacheDelegate: A delegate for analytics logging.
 */
internal class ShareFileHandler(
    cacheDelegate: BuilderDelegate?,
) : MessageHandler, CoroutineScope {

    private val analyticsLoggerDelegate: BuilderDelegate? by ObservableDelegate<BuilderDelegate?>(cacheDelegate)

    /**
     * Every construction empties the shared-files directory, so URIs handed out by an earlier
     * handler no longer resolve to a file.
     */
    init {
        // Remove files left over from earlier shares
        KlarnaMobileSDKCommon.application?.let { application ->
            File("${application.cacheDir}/klarna_mobile_sdk_shared_files").deleteRecursively()
        }
    }

    /**
     * The getter builds a new SupervisorJob on each access, so every launch gets its own parent
     * and one failed share never cancels another.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + SupervisorJob()

    override fun canHandle(message: WebViewMessage): Boolean {
        return message.action == "shareFile"
    }

    override fun handle(message: WebViewMessage, nativeFunctionsController: NativeMessageHandler) {
        if (message.action == "shareFile") {
            val fileName = message.params["fileName"] as String?
            val dataUri = message.params["dataUri"] as String?
            val parsedData = parseDataUri(dataUri)

            // Log analytics
            analyticsLoggerDelegate?.configure(AnalyticsEventName.SHARE_FILE.toLogEvent().apply {
                addPayload(ShareFilePayload(fileName, parsedData, dataUri))
            })

            // If data couldn't be parsed, report and fail
            if (parsedData == null) {
                reportError("Failed to parse the Data URI.", fileName, null, dataUri)
                sendResponse(message, nativeFunctionsController, fileName, null, dataUri, false)

            } else {
                // The block starts on IO, so sendResponse and reportError may be called from a
                // background thread as well as from Main.
                launch {
                    val shareIntent = createShareIntent(fileName, parsedData, dataUri)
                    if (shareIntent == null) {
                        // Report failure if the intent could not be created (errors have already been reported)
                        sendResponse(message, nativeFunctionsController, fileName, parsedData, dataUri, false)
                        return@launch
                    }

                    val application = KlarnaMobileSDKCommon.application
                    if (application == null) {
                        sendResponse(message, nativeFunctionsController, fileName, parsedData, dataUri, false)
                        reportError("Missing application while trying to share a file.", fileName, parsedData, dataUri)
                        return@launch
                    }

                    // The system UI must be opened from the main thread
                    withContext(Dispatchers.Main) {
                        // Get activities capable of handling given data type
                        val activities = shareIntent.resolveActivity(application.packageManager)

                        // Display activity picker
                        if (activities != null) {
                            // FLAG_ACTIVITY_NEW_TASK is required because the chooser is started
                            // from the Application context, not from an Activity.
                            val pickerIntent = Intent.createChooser(shareIntent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                            // A false return means the chooser could not be started. The page
                            // still gets a response, with success false.
                            if (IntentSanitizer.safeStartActivity(application, pickerIntent, analyticsLoggerDelegate)) {
                                sendResponse(message, nativeFunctionsController, fileName, parsedData, dataUri, true)
                            } else {
                                sendResponse(message, nativeFunctionsController, fileName, parsedData, dataUri, false)
                            }

                        } else {
                            sendResponse(message, nativeFunctionsController, fileName, parsedData, dataUri, false)
                            reportError(
                                "Couldn't find any activities on the device to handle the file we were trying to share.",
                                fileName,
                                parsedData,
                                dataUri,
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Parses the data URI and returns a [ConnectivityMonitorRegistry] object to access the contained data.
     */
    private fun parseDataUri(dataUri: String?): ConnectivityMonitorRegistry? {
        // Guard: reject parsing when the value is missing or in an unexpected format.
        dataUri ?: return null
        // Exactly one comma is allowed, so a non-base64 payload containing a comma is rejected.
        // Example: "data:text/plain;base64,SGk=" splits into the header and "SGk=".
        val dataParts = dataUri.split(",")
        if (dataParts.size != 2 || !dataParts[0].startsWith("data:")) {
            return null
        }

        // Decode the pieces
        var type = dataParts[0].removeChar("data:")
        val data = dataParts[1]
        var base64 = false

        // Only the part before the first ';' is kept, so "text/plain;charset=utf-8;base64" becomes
        // "text/plain". Without ";base64", any parameters stay in the type.
        if (type.endsWith(";base64")) {
            base64 = true
            type = type.split(";")[0]
        }

        if (type.isBlank()) {
            type = "*/*"
        }

        return ConnectivityMonitorRegistry(type, data, base64)
    }

    /**
     * Prepares an intent to share a file, describing where the file is located.
     * Errors are reported in case appropriate intent cannot be created.
     */
    private suspend fun createShareIntent(fileName: String?, parsedData: ConnectivityMonitorRegistry, dataUri: String?): Intent? {
        // Create file and obtain URI for it
        var fileUri: Uri? = null

        // Empty data yields no file and no intent. The failure is reported here, and the caller
        // only sends the response.
        if (parsedData.data.isNotEmpty()) {
            fileUri = withContext(Dispatchers.IO) {
                val application = KlarnaMobileSDKCommon.application ?: return@withContext null
                // Catching Throwable also covers malformed base64 from Base64.decode and the
                // invalid-name IllegalArgumentException from createSharedFile. Both become a
                // reported error and a null URI.
                try {
                    val file = createSharedFile(application, fileName, parsedData)
                    val bytes = if (parsedData.base64) {
                        Base64.decode(parsedData.data, Base64.DEFAULT)
                    } else {
                        // Plain data is written as its UTF-8 bytes as given, and percent escapes
                        // are not decoded.
                        parsedData.data.toByteArray()
                    }
                    file.writeBytes(bytes)
                    // The authority must match a FileProvider declared in the manifest whose paths
                    // cover this cache subdirectory. Otherwise getUriForFile throws and the catch
                    // reports it.
                    FileProvider.getUriForFile(application, "${application.packageName}.fileprovider", file)
                } catch (e: Throwable) {
                    reportError("Failed to create the file: ${e.message}", fileName, parsedData, dataUri)
                    null
                }
            }

        } else {
            reportError("Didn't create the file URI. The data content is empty.", fileName, parsedData, dataUri)
        }

        if (fileUri == null) {
            return null
        }

        return Intent().apply {
            action = Intent.ACTION_SEND
            type = parsedData.mimeType
            putExtra(Intent.EXTRA_STREAM, fileUri)
            // The read grant applies to URIs in the intent's data and ClipData, which is why the
            // URI is also set as ClipData below.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            clipData = ClipData.newRawUri(fileName, fileUri)
        }
    }

    /**
     * Reports an error.
     */
    fun reportError(
        message: String,
        fileName: String?,
        parsedData: ConnectivityMonitorRegistry?,
        dataUri: String?,
    ) {
        ActivityLogger.logError(message)
        analyticsLoggerDelegate?.configure(AnalyticsEventFactory.createError("shareFileError", message).apply {
            addPayload(ShareFilePayload(fileName, parsedData, dataUri))
        })
    }

    /**
     * Composes and sends the response, and logs the success if needed.
     */
    fun sendResponse(
        message: WebViewMessage,
        nativeFunctionsController: NativeMessageHandler,
        fileName: String?,
        parsedData: ConnectivityMonitorRegistry?,
        dataUri: String?,
        success: Boolean,
    ) {
        // The reply goes back to the sender with the request's messageId so the page can match it.
        // Success travels as the string "true" or "false".
        nativeFunctionsController.enqueueMessage(
            WebViewMessage(
                action = "shareFileResponse",
                from = "Native",
                to = message.sender,
                messageId = message.messageId,
                params = mapOf("success" to success.toString()),
            )
        )

        if (success) {
            analyticsLoggerDelegate?.configure(AnalyticsEventName.SHARE_FILE_SUCCESS.toLogEvent().apply {
                addPayload(ShareFilePayload(fileName, parsedData, dataUri))
            })
        }
    }

    /**
     * Builds the file that will hold the data from the data URI, adding an extension from the MIME type when the name has none.
     *
     * @param application: The application whose cache directory holds the shared files.
     * @param fileName: The name to give the file we want to share.
     * @param parsedData: A data structure containing the data URI with information how to decode the data.
     *
     * @return The file to write the data to.
     */
    private fun createSharedFile(application: Application, fileName: String?, parsedData: ConnectivityMonitorRegistry): File {
        val sharedFilesDir = File("${application.cacheDir}/klarna_mobile_sdk_shared_files")
        sharedFilesDir.mkdirs()

        // A missing or blank name gets a random UUID name, so unnamed shares do not collide.
        val sharedFileName = if (fileName.isNullOrBlank()) {
            "file_${UUID.randomUUID()}"
        } else {
            fileName
        }

        // If filename already has an extension, don't add it again
        val existingExtension = sharedFileName.substringAfterLast('.', "")

        // Example: "report.pdf" keeps its name. "report" with mimeType "application/pdf" becomes
        // "report.pdf" when the platform map knows the type, and an unknown type leaves the name
        // bare.
        val validExtension = if (existingExtension.isNotEmpty() && existingExtension != sharedFileName) {
            existingExtension
        } else {
            null
        }

        val finalName: String = validExtension.let {
            // Add the appropriate extension
            if (it == null) {
                val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(parsedData.mimeType)
                if (extension.isNullOrBlank()) {
                    sharedFileName
                } else {
                    "$sharedFileName.$extension"
                }
            } else {
                sharedFileName
            }
        }

        val sharedFile = File(sharedFilesDir.path, finalName)
        // Rejects names that escape the directory or nest below it, such as "../x" or "a/b",
        // because the canonical parent must be the directory itself. An existing file with the
        // same name is overwritten.
        if (sharedFile.canonicalFile.parentFile?.path != sharedFilesDir.canonicalFile.path) {
            throw IllegalArgumentException("Invalid file name.")
        }
        return sharedFile
    }
}
