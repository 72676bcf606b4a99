/*
 * Describes an HTTP response as an "httpResponse" payload whose status, headers and message are
 * all kept as strings.
 */
package payload2;

import java.util.LinkedHashMap;

public final class HttpResponsePayload implements Payload {
    public final String headers;
    public final String message;
    public final String status;

    public HttpResponsePayload(String status, String headers, String message) {
        this.status = status;
        this.headers = headers;
        this.message = message;
    }

    @Override
    public final LinkedHashMap toMap() {
        // A null field is left out rather than stored with a null value, so the map has zero to
        // three entries in the order status, headers, message.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        String status = this.status;
        if (status != null) {
            linkedHashMap.put("status", status);
        }
        String headers = this.headers;
        if (headers != null) {
            linkedHashMap.put("headers", headers);
        }
        String message = this.message;
        if (message != null) {
            linkedHashMap.put("message", message);
        }
        return linkedHashMap;
    }

    @Override
    public final String getType() {
        return "httpResponse";
    }
}
