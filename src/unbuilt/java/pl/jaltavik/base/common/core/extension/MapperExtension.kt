package pl.jaltavik.base.common.core.extension

import com.ixlera.sdk.Cz0

/**
 * Returns null instead of throwing; the exception is reported, tagged with exceptionType, only
 * when sendException is true.
 */
fun <Base : Any, mapped> Base.mapWithoutException(
    sendException: Boolean = false,
    exceptionType: String = "CONTENT",
    mapper: Base.() -> mapped
): mapped? {
    return try {
        mapper()
    } catch (exception: Exception) {
        if (sendException) {
            Cz0.a("ERROR_TYPE", exceptionType)
            Cz0.b(exception)
        }
        null
    }
}
