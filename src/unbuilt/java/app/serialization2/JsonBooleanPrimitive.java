/*
 * A final JsonPrimitive subtype that adds nothing; its constructor passes both arguments straight
 * to the superclass.
 */
package app.serialization2;

import requests.RequestBuilder;

public final class JsonBooleanPrimitive extends JsonPrimitive {
    public JsonBooleanPrimitive(JsonPrimitiveBody jsonPrimitiveBody, RequestBuilder requestBuilder) {
        super(jsonPrimitiveBody, requestBuilder);
    }
}
