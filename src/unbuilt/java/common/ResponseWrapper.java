package common;

import app.reflect5.ApiResponse;

import app.reflect5.HttpException;

/**
 * {@link HttpException} built from an {@link ApiResponse}.
 */
public final class ResponseWrapper extends HttpException {

    /**
     * The whole response goes to HttpException, not only a status or message.
     */
    public ResponseWrapper(ApiResponse response) {
        super(response);
    }
}
