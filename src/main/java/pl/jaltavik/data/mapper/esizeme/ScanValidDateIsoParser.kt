/*
 * Parses ISO-like timestamps that carry a zone offset into Joda DateTime values, and throws
 * IllegalArgumentException when text does not match.
 */
package pl.jaltavik.data.mapper.esizeme

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

internal object ScanValidDateIsoParser : Lambda<DateTime>(1), Function1<String, DateTime> {
    override fun invoke(str: String): DateTime =
        DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ").parseDateTime(str)
}
