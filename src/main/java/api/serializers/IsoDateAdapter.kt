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
    val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US)

    /** read ISO 8601 date time; one date at a time, as the format keeps its parse state in itself and replies are read on several threads */
    override fun fromJson(reader: JsonReader): Date =
        reader.nextString().let { synchronized(format) { format.parse(it) } }

    /** write ISO 8601 date time, in the same format that fromJson reads */
    override fun toJson(writer: JsonWriter, value: Date?) {
        writer.value(synchronized(format) { format.format(value!!) })
    }
}
