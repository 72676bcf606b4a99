/*
 * OkHttp interceptor that stamps every outgoing request with the session's bearer token and a set
 * of fixed SDK headers, then inspects the response status. A 401 or a 410 clears the stored
 * session and tells session-end listeners that the client was rejected. A 410 also gives the
 * session a freshly generated session key. The response itself is always returned unchanged, so
 * callers still see the error status.
 */
package com.ixlera.sdk;

import static java.net.HttpURLConnection.HTTP_GONE;
import static java.net.HttpURLConnection.HTTP_UNAUTHORIZED;

import androidx.annotation.NonNull;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.types.enums.ClientSessionEndReason;
import com.ixlera.sdk.core.types.model.Token;

import java.io.IOException;
import java.net.URLEncoder;

public class AuthInterceptor implements Interceptor {

    /**
     * Sent verbatim as the Api-Version header on every request.
     */
    private final String apiVersion;

    private final String appId;

    /**
     * Built once when the class loads, which needs the Ixlera application context to be
     * available then.
     */
    private static final String USER_AGENT = "Ixlera Android SDK 6.10.1 " + DeviceInfo.getPackageName(Ixlera.getApplicationContext());


    @Override
    public Response intercept(@NonNull Interceptor.Chain chain) throws IOException {
        Request req = chain.request();
        req = addHeaders(req);

        Response response = chain.proceed(req);

        // Unauthorized: clearSession runs before listeners are notified, so anything a listener
        // does afterwards sees the session already cleared.
        if (response.code() == HTTP_UNAUTHORIZED) {
            session.clearSession();
            endSessionAsRejected();
        }
        if (response.code() == HTTP_GONE) {
            session.clearSession();
            endSessionAsRejected();
            // Gone: after the same clearing and notice, a new id from IdGenerator becomes the
            // session key. It is set last, so the clearSession call above cannot remove it.
            String sessionKey = IdGenerator.generateId();
            session.setSessionKey(sessionKey);
        }

        return response;
    }

    private final ClientSession session;

    public AuthInterceptor(ClientSession session, String apiVersion, String appId) {
        this.session = session;
        this.apiVersion = apiVersion;
        this.appId = appId;
    }

    /**
     * Declares IOException because URLEncoder.encode with a charset name can throw
     * UnsupportedEncodingException, which is a subclass of IOException.
     */
    private Request addHeaders(Request request) throws IOException {
        Request.Builder reqBuilder = request.newBuilder();
        Token session = this.session.getToken();
        // If there is no stored token, or the token has no raw JWT, the request goes out without
        // an Authorization header.
        if (session != null) {
            String token = session.getRawJwt();

            if (token != null)
                reqBuilder.header("Authorization", "Bearer " + token);
        }
        reqBuilder.header("Api-Version", this.apiVersion);
        // The app id is URL-encoded so it can be sent as a header value.
        reqBuilder.header("Application-Id", URLEncoder.encode(this.appId, "UTF-8"));
        reqBuilder.header("User-Agent", USER_AGENT);
        reqBuilder.header("Accept", "application/json");
        reqBuilder.header("Content-Type", "application/json");
        reqBuilder.header("Connection", "close");
        return reqBuilder.build();
    }

    private void endSessionAsRejected() {
        SessionEndNotifier.getInstance2().notifyListeners(ClientSessionEndReason.CLIENT_REJECTED);
    }

}
