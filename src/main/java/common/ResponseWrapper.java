package common;

import retrofit2.Response;

import retrofit2.HttpException;

/**
 * {@link HttpException} built from an {@link Response}.
 */
public final class ResponseWrapper extends HttpException {

    /**
     * The whole response goes to HttpException, not only a status or message.
     */
    public ResponseWrapper(Response response) {
        super(response);
    }
}
