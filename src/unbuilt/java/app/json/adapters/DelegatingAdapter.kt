/*
 * Shields an AbstractJsonAdapter from one case in each direction: when peek() returns 9 the value
 * is skipped and null returned, and a null value is written with nullValue instead of being
 * delegated.
 */
package app.json.adapters

import json.JsonAdapterHolder
import json.JsonReader
import json.ProductDataSource

class DelegatingAdapter(val delegate: AbstractJsonAdapter) : JsonAdapterHolder() {
    override fun fromJson(reader: JsonReader): Any? {
        if (reader.peek() == 9) {
            reader.skipValue()
            return null
        }
        return delegate.readValue(reader)
    }

    override fun toJson(
        writer: ProductDataSource,
        value: Any?,
    ) {
        if (value != null) {
            delegate.writeValue(writer, value)
        } else {
            writer.nullValue()
        }
    }
}
