/*
 * Converts an input according to kind: 0 turns a file-scheme or scheme-less path Uri into a File,
 * 1 rewrites a named android.resource Uri into its numeric-id form, and any other kind parses a
 * String into a Uri. Kinds 0 and 1 return null when the Uri does not fit their pattern.
 */
package app.uri

import android.content.ContentResolver
import android.net.Uri
import image.result.AnimateStartStep
import j9.isFileUri
import java.io.File

class KindedUriConverter(
    @JvmField val kind: Int,
) : UriConverter<Any> {
    override fun convert(
        inputDocumentId: Any?,
        options: AnimateStartStep?,
    ): Any? =
        when (kind) {
            0 -> {
                // File URI or bare path -> java.io.File
                val uri = inputDocumentId as Uri
                if (!isFileUri(uri) &&
                    (uri.scheme == null || uri.scheme == ContentResolver.SCHEME_FILE) &&
                    uri.path.orEmpty().contains('/')
                ) {
                    val firstSegment = uri.pathSegments.firstOrNull()
                    if (firstSegment != null) {
                        if (uri.scheme != ContentResolver.SCHEME_FILE) {
                            // With no scheme, the whole Uri string is used as the path, so
                            // "/sdcard/a.jpg" becomes File("/sdcard/a.jpg").
                            File(uri.toString())
                        } else {
                            uri.path?.let { File(it) }
                        }
                    } else {
                        null
                    }
                } else {
                    null
                }
            }

            1 -> {
                // android.resource://package/type/name -> android.resource://package/id
                val uri = inputDocumentId as Uri
                if (uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE &&
                    !uri.authority.isNullOrBlank() &&
                    uri.pathSegments.size == 2
                ) {
                    val packageName = uri.authority.orEmpty()
                    // options must not be null for this kind, or !! throws. An uninstalled package
                    // makes getResourcesForApplication throw NameNotFoundException.
                    val resources = options!!.context.packageManager.getResourcesForApplication(packageName)
                    val id = resources.getIdentifier(uri.pathSegments[1], uri.pathSegments[0], packageName)
                    // getIdentifier returns 0 when the name is not found, which turns into an
                    // IllegalStateException here instead of a null result.
                    check(id != 0) { "Invalid android.resource URI: $uri" }
                    Uri.parse("android.resource://$packageName/$id")
                } else {
                    null
                }
            }

            else -> {
                // Parses a raw string into an android.net.Uri
                Uri.parse(inputDocumentId as String)
            }
        }
}
