/*
 * Describes an outgoing HTTP request as an "httpRequest" payload, with every part held as text,
 * including the redirect flag, headers and timeout.
 */
package payload2;

import java.util.LinkedHashMap;

public final class HttpRequestPayload implements Payload {
    public final String followRedirects;
    public final String headers;
    public final String method;
    public final String timeout;
    public final String url;

    public HttpRequestPayload(String url, String method, String followRedirects, String headers, String timeout) {
        this.url = url;
        this.method = method;
        this.followRedirects = followRedirects;
        this.headers = headers;
        this.timeout = timeout;
    }

    @Override
    public final LinkedHashMap toMap() {
        // Only non-null fields are added, in the fixed order url, method, followRedirects,
        // headers, timeout; for example a request with just url and method set yields a two-entry
        // map, and one with every field null yields an empty map.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        String url = this.url;
        if (url != null) {
            linkedHashMap.put("url", url);
        }
        String method = this.method;
        if (method != null) {
            linkedHashMap.put("method", method);
        }
        String followRedirects = this.followRedirects;
        if (followRedirects != null) {
            linkedHashMap.put("followRedirects", followRedirects);
        }
        String headers = this.headers;
        if (headers != null) {
            linkedHashMap.put("headers", headers);
        }
        String timeout = this.timeout;
        if (timeout != null) {
            linkedHashMap.put("timeout", timeout);
        }
        return linkedHashMap;
    }

    @Override
    public final String getType() {
        return "httpRequest";
    }
}
