package api.serializers

import app.json.adapters.AbstractJsonAdapter
import app.ui.util.readNonNullString
import json.ListNestedScrollConnection
import json.ProductDataSource
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** ISO 8601 date adapter */
class IsoDateAdapter :
    AbstractJsonAdapter<Date>(0) {
    /**
     * XXX accepts offsets such as Z or +01:00. parse throws ParseException when the start of the
     * text does not match, and ignores any trailing characters.
     */
    val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.getDefault())

    /** read ISO 8601 date time */
    override fun readValue(reader: ListNestedScrollConnection): Date =
        format.parse(reader.readNonNullString())

    /** write milliseconds since epoch */
    override fun writeValue(writer: ProductDataSource, value: Date) {
        // This writes a JSON number of epoch milliseconds, not a formatted date string.
        writer.longValue(value.getTime())
    }
}
