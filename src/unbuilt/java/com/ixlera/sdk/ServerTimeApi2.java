package com.ixlera.sdk;

import com.ixlera.sdk.core.net.api.model.response.ServerTimeResponse;

/**
 * Retrofit-style declaration of the server time endpoint, relative to the client's base URL.
 */
public interface ServerTimeApi2 {
    @en0.f_2("v4/server/time")
    te0.g_2<ServerTimeResponse> getServerTime();
}
