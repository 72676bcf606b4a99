package com.ixlera.sdk;

import static java.net.HttpURLConnection.HTTP_GONE;
import static java.net.HttpURLConnection.HTTP_UNAUTHORIZED;

import ab0.a_2;

import androidx.annotation.NonNull;

import cl0.b0_2;
import cl0.c0_2;
import cl0.j0_2;
import cl0.o0_2;

import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.types.enums.ClientSessionEndReason;
import com.ixlera.sdk.core.types.model.Token;

import java.net.URLEncoder;

import lombok.SneakyThrows;

public class AuthInterceptor implements c0_2 {

    private final String apiVersion;

    private final String appId;

    /**
     * Built once when the class loads, which needs the Ixlera application context to be
     * available then.
     */
    private static final String USER_AGENT = "Ixlera Android SDK 6.10.1 " + DeviceInfo.getPackageName(Ixlera.getApplicationContext());


    @Override
    public o0_2 intercept(@NonNull b0_2 chain) {
        j0_2 req = ((hl0.f_2) chain).e;
        req = addHeaders(req);

        o0_2 response = ((hl0.f_2) chain).b(req);

        // Both 401 and 410 clear the session and tell listeners the client was rejected; 410 also
        // gets a new session key.
        if (response.d == HTTP_UNAUTHORIZED) {
            session.clearSession();
            endSessionAsRejected();
        }
        if (response.d == HTTP_GONE) {
            session.clearSession();
            endSessionAsRejected();
            String sessionKey = IdGenerator.generateId();
            session.setSessionKey(sessionKey);
        }

        // The response is returned unchanged whatever the status.
        return response;
    }

    private final ClientSession session;

    public AuthInterceptor(ClientSession session, String apiVersion, String appId) {
        this.session = session;
        this.apiVersion = apiVersion;
        this.appId = appId;
    }

    @SneakyThrows
    private j0_2 addHeaders(j0_2 request) {
        a_2 reqBuilder = request.c();
        Token session = this.session.getToken();
        if (session != null) {
            String token = session.getRawJwt();

            // The Authorization header is added only when a token with a raw JWT exists.
            if (token != null)
                reqBuilder.q("Authorization", "Bearer " + token);
        }
        reqBuilder.q("Api-Version", this.apiVersion);
        // The app id is URL-encoded so it can be sent as a header value; the declared exception is
        // rethrown without a checked throws clause.
        reqBuilder.q("Application-Id", URLEncoder.encode(this.appId, "UTF-8"));
        reqBuilder.q("User-Agent", USER_AGENT);
        reqBuilder.q("Accept", "application/json");
        reqBuilder.q("Content-Type", "application/json");
        reqBuilder.q("Connection", "close");
        return reqBuilder.i();
    }

    private void endSessionAsRejected() {
        SessionEndNotifier.getInstance2().notifyListeners(ClientSessionEndReason.CLIENT_REJECTED);
    }

}
