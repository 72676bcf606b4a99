package com.ixlera.sdk;

import com.ixlera.sdk.core.net.api.model.response.ServerTimeResponse;

import te0.g_2;

/**
 * Used to obtain the server clock, for example to derive a time offset.
 */
public interface ServerTimeApi {


    /**
     * Retrieves current server time.
     */
    g_2<ServerTimeResponse> getServerTime();


}
