package pl.jaltavik.data.mapper.order

import kotlin.jvm.functions.Function1
import org.joda.time.format.DateTimeFormat
import pl.jaltavik.base.common.core.extension.printUiWithDayMonthYearFormat

class CreatedAtParser(private val createdAt: String) : Function1<String, String> {
    // The value captured at construction is parsed; the argument itself is not used.
    override fun invoke(it: String): String {
        // The pattern has seconds, so a value like "2023-01-05 10:20" without them may not parse.
        val formatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")
        return formatter.parseDateTime(createdAt).printUiWithDayMonthYearFormat()
    }
}
