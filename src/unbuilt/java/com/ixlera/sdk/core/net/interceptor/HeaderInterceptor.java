/*
 * OkHttp interceptor that adds the SDK's standard headers to each request, including a bearer
 * token from the account manager, and reacts to responses that end the session. After the request
 * proceeds, a 401 clears the stored token and broadcasts a sign-out with reason CLIENT_REJECTED. A
 * 410 does the same and then resets the account to a newly generated id. The response itself is
 * always returned unchanged, so callers still see the error code.
 */
package com.ixlera.sdk.core.net.interceptor;

import androidx.annotation.NonNull;

import com.ixlera.sdk.client.persistence.IClientAccountManager;
import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.types.enums.ClientSessionEndReason;
import com.ixlera.sdk.IdGenerator;
import com.ixlera.sdk.core.types.model.Token;
import com.ixlera.sdk.core.types.signals.ClientSignOutSignal;
import com.ixlera.sdk.core.utils.DeviceInfoUtils;

import java.net.URLEncoder;

import lombok.SneakyThrows;
import okhttp3.Response;
import okhttp3.Interceptor;
import okhttp3.Request;

public class HeaderInterceptor implements Interceptor {

    /**
     * Because this is static, it is computed once when the class is first initialized, using the
     * package name read from the application context at that moment.
     */
    private static final String USER_AGENT = "Ixlera Android SDK null " + DeviceInfoUtils.getPackageName2(Ixlera.getApplicationContext());

    private final IClientAccountManager accountManager;

    private final String apiVersion;

    private final String applicationId;

    public interface Header {

        String USER_AGENT_NAME = "User-Agent";

        String ACCEPT_NAME = "Accept";

        String AUTHORIZATION_NAME = "Authorization";

        String CONTENT_TYPE_NAME = "Content-Type";

        String CONTENT_TYPE_EXTRA_VALUE = "application/json";

        String CONNECTION_NAME = "Connection";

        String API_VERSION_NAME = "Api-Version";

        String APPLICATION_ID_NAME = "Application-Id";

        String UTF8_ENCODING_NAME = "UTF-8";
    }

    public HeaderInterceptor(IClientAccountManager accountManager, String apiVersion, String applicationId) {
        this.accountManager = accountManager;
        this.apiVersion = apiVersion;
        this.applicationId = applicationId;
    }

    @Override
    public Response intercept(@NonNull Interceptor.Chain chain) throws java.io.IOException {

        Request request = ((Interceptor.Chain) chain).request();
        Request.Builder builder = request.newBuilder();

        addHeaders(builder);

        Response response = ((Interceptor.Chain) chain).proceed(builder.build());

        // The token is cleared before the signal is dispatched, so listeners reacting to the
        // sign-out find no token, and the next request goes out without an Authorization header.
        if (response.code() == 401) {
            accountManager.clearToken();
            signOutRejectedClient();
        }
        if (response.code() == 410) {
            accountManager.clearToken();
            signOutRejectedClient();
            // the client is gone, so continue with a fresh anonymous uuid
            String newAnoncClientUuid = IdGenerator.generateId();
            accountManager.resetClient(newAnoncClientUuid);
        }
        return response;
    }

    private void signOutRejectedClient() {
        ClientSignOutSignal.getInstance().dispatch(ClientSessionEndReason.CLIENT_REJECTED);
    }

    /**
     * SneakyThrows lets the checked UnsupportedEncodingException declared by URLEncoder.encode
     * escape without a throws clause.
     */
    @SneakyThrows
    private void addHeaders(Request.Builder builder) {
        Token token = accountManager.getToken();
        // Authorization is added only when both the token and its raw JWT exist, as Bearer
        // followed by the JWT; otherwise the request proceeds without it.
        if (token != null) {
            String rawJwt = token.getRawJwt();
            if (rawJwt != null) {
                builder.header(Header.AUTHORIZATION_NAME, "Bearer ".concat(rawJwt));
            }
        }

        // header replaces any value that a Retrofit annotation or an earlier interceptor set under
        // these names.
        builder.header(Header.API_VERSION_NAME, apiVersion);
        // The app id is URL-encoded so the header stays ASCII: for example, my app é becomes
        // my+app+%C3%A9.
        builder.header(Header.APPLICATION_ID_NAME, URLEncoder.encode(applicationId, Header.UTF8_ENCODING_NAME));
        builder.header(Header.USER_AGENT_NAME, USER_AGENT);
        builder.header(Header.ACCEPT_NAME, Header.CONTENT_TYPE_EXTRA_VALUE);
        builder.header(Header.CONTENT_TYPE_NAME, Header.CONTENT_TYPE_EXTRA_VALUE);
        builder.header(Header.CONNECTION_NAME, "close");
    }
}
