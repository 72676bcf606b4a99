package app.json.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * The API's enums with an UNKNOWN_TYPE constant (their catch-all for values the server adds later) read a
 * value they do not list as UNKNOWN_TYPE, which their mappers skip or fall back on, instead of failing the
 * whole reply. Writing is Moshi's own.
 */
object UnknownTypeEnumAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        val unknown = Types.getRawType(type).enumConstants?.firstOrNull { (it as Enum<*>).name == "UNKNOWN_TYPE" } ?: return null
        val delegate = moshi.nextAdapter<Any>(this, type, annotations)
        return object : JsonAdapter<Any>() {
            override fun fromJson(reader: JsonReader): Any? {
                if (reader.peek() != JsonReader.Token.STRING) return delegate.fromJson(reader)
                val value = reader.nextString()
                return try {
                    delegate.fromJsonValue(value)
                } catch (e: JsonDataException) {
                    unknown
                }
            }

            override fun toJson(writer: JsonWriter, value: Any?) = delegate.toJson(writer, value)
        }
    }
}
