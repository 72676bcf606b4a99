/*
 * Holds a serializable Last-Modified header value and parses it into a Date.
 */
package app.assets3

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.selviren.mobile.sdk.core.io.assets.base.Precondition")
data class Precondition(
    @SerialName("Last-Modified")
    val lastModified: String,
) {

    /**
     * Locale.ENGLISH lets English day and month names parse on any device locale; text that does
     * not match the pattern yields null.
     */
    fun parseLastModified(): Date? = runCatching {
        SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.ENGLISH).parse(lastModified)
    }.getOrNull()

    companion object
}
