package com.ixlera.sdk.error;

import com.ixlera.sdk.error.util.Range;

/**
 * Groups an HTTP status code into the categories that the error handlers switch on.
 */
public enum HttpErrorCategory {
    BAD_REQUEST(new Range(400, 400)),
    UNAUTHORIZED(new Range(401, 401)),
    FORBIDDEN(new Range(403, 403)),
    NOT_FOUND(new Range(404, 404)),
    CLIENT_ERROR(new Range(400, 499)),
    SERVER_ERROR(new Range(500, 599)),
    UNKNOWN(null);

    private final Range range;

    HttpErrorCategory(Range range) {
        this.range = range;
    }

    public static HttpErrorCategory getHttpErrorCategory(int code) {
        for (HttpErrorCategory category : values()) {
            if (category.range != null && category.range.contains(code)) {
                return category;
            }
        }
        return UNKNOWN;
    }
}
