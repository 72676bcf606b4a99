package api.serializers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** ISO 8601 date adapter */
class IsoDateAdapter :
    JsonAdapter<Date>() {
    /**
     * XXX accepts offsets such as Z or +01:00. parse throws ParseException when the start of the
     * text does not match, and ignores any trailing characters.
     */
    val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.getDefault())

    /** read ISO 8601 date time */
    override fun fromJson(reader: JsonReader): Date =
        format.parse(reader.nextString())

    /** write milliseconds since epoch */
    override fun toJson(writer: JsonWriter, value: Date?) {
        // This writes a JSON number of epoch milliseconds, not a formatted date string.
        writer.value(value!!.getTime())
    }
}
