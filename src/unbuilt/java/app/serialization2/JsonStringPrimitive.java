/*
 * A final JsonPrimitive subtype that adds nothing; its constructor forwards both arguments
 * unchanged to the superclass.
 */
package app.serialization2;

import requests.RequestBuilder;

public final class JsonStringPrimitive extends JsonPrimitive {
    public JsonStringPrimitive(JsonPrimitiveBody jsonPrimitiveBody, RequestBuilder requestBuilder) {
        super(jsonPrimitiveBody, requestBuilder);
    }
}
