/*
 * Turns a failed API call into one error object. A throwable is classified as a network, HTTP,
 * missing-token or unknown error, while a Retrofit response is always an HTTP error. For HTTP
 * failures the status code is sorted into a category, and the raw error body is read as a string
 * and parsed with Gson. The parser tries the standard body first and, if that throws, an
 * array-style body reduced to its message. Read or parse failures are logged and leave the body
 * null.
 */
package com.ixlera.sdk.error;

import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

import com.google.gson.Gson;
import com.ixlera.sdk.SdkLog;
import com.ixlera.sdk.SdkConfiguration2;
import com.ixlera.sdk.client.model.NoTokenException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

@SuppressWarnings({"WeakerAccess", "unused"})
public class ApiError {
    // HTTP code used when there is no HTTP response, as with network, token and unknown errors.
    public static final int UNKNOWN_CODE = -1;
    private final Gson gson = SdkConfiguration2.getInstance().getGson();
    private final Throwable throwable;
    private final ErrorType errorType;
    private final HttpErrorCategory httpErrorCategory;
    private final int httpCode;
    // Stays null when there was no body, the body was empty, or neither parse worked.
    private ApiErrorBody errorBody;

    public ApiError(Throwable throwable) {
        this.throwable = throwable;
        // Connection-level failures have no HTTP response at all, so they count as network errors.
        if ((throwable instanceof UnknownHostException) || (throwable instanceof SocketTimeoutException) || (throwable instanceof ConnectException)) {
            errorType = ErrorType.NETWORK_ERROR;
            httpErrorCategory = HttpErrorCategory.UNKNOWN;
            httpCode = UNKNOWN_CODE;
        } else if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            errorType = ErrorType.HTTP_ERROR;
            httpErrorCategory = HttpErrorCategory.getHttpErrorCategory(httpException.code());
            httpCode = httpException.code();
            String errorBodyString;
            try {
                // Any failure here, including a missing response or body, is caught and logged;
                // the string is then null and parsing is skipped.
                errorBodyString = httpException.response().errorBody().string();
            } catch (Exception e1) {
                SdkLog.logError("IxleraError", "Could not retrieve errorBody " + e1.getMessage());
                errorBodyString = null;
            }
            parseErrorBody(errorBodyString);
        } else if (throwable instanceof NoTokenException) {
            errorType = ErrorType.NO_TOKEN;
            httpErrorCategory = HttpErrorCategory.UNKNOWN;
            httpCode = UNKNOWN_CODE;
        } else {
            errorType = ErrorType.UNKNOWN;
            httpErrorCategory = HttpErrorCategory.UNKNOWN;
            httpCode = UNKNOWN_CODE;
        }
    }

    private void parseErrorBody(String errorBodyString) {
        if (errorBodyString != null && !errorBodyString.isEmpty()) {
            try {
                // JSON whose shape does not fit the standard form makes Gson throw, which sends
                // control to the array-body attempt below.
                errorBody = gson.fromJson(errorBodyString, ApiErrorBody.class);
            } catch (Exception e) {
                SdkLog.logInfo("IxleraError", "Could not parse standard error. Trying with array structure.");
                try {
                    errorBody = convertArrayBody(gson.fromJson(errorBodyString, ApiErrorArrayBody.class));
                } catch (Exception e1) {
                    SdkLog.logError("IxleraError", "Could not parse error: " + e1.getMessage());
                }
            }
        }
    }

    // Copies only the message across; the list of error items is not carried over.
    private ApiErrorBody convertArrayBody(ApiErrorArrayBody fromJson) {
        ApiErrorBody apiErrorBody = new ApiErrorBody();
        if (fromJson.getMessage() != null) {
            apiErrorBody.setMessage(fromJson.getMessage());
        }
        return apiErrorBody;
    }

    // Builds an HTTP error from a Retrofit response rather than an exception, so getThrowable
    // returns null and printStackTrace does nothing.
    public ApiError(Response<?> apiResponse) {
        throwable = null;
        errorType = ErrorType.HTTP_ERROR;
        httpErrorCategory = HttpErrorCategory.getHttpErrorCategory(apiResponse.raw().code());
        httpCode = apiResponse.raw().code();
        String errorBodyString = null;
        try {
            ResponseBody errorResponseBody = apiResponse.errorBody();
            // A response without an error body leaves the string null, so no parse is tried.
            if (errorResponseBody != null) {
                errorBodyString = errorResponseBody.string();
            }
        } catch (Exception e) {
            SdkLog.logError("IxleraError", "Could not retrieve errorBody " + e.getMessage());
        }
        parseErrorBody(errorBodyString);
    }

    public ApiErrorBody getErrorBody() {
        return errorBody;
    }

    public ErrorType getErrorType() {
        return errorType;
    }

    public int getHttpCode() {
        return httpCode;
    }

    public HttpErrorCategory getHttpErrorCategory() {
        return httpErrorCategory;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public void printStackTrace() {
        if (throwable != null) {
            throwable.printStackTrace();
        }
    }
}
