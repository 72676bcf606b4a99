/*
 * A JDK HttpServer on a free loopback port records each request's method, path and Mobile-Info
 * header and replies with one fixed server-time JSON. The test builds a Retrofit client with
 * MobileInfoInterceptor, a Gson using UtcDateTypeAdapter and the RxJava 3 call adapter, then
 * blocks on one call.
 */
package com.ixlera.sdk.core.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.GsonBuilder;
import com.ixlera.sdk.core.net.api.ServerTimeApi;
import com.ixlera.sdk.core.net.api.model.response.ServerTimeResponse;
import com.ixlera.sdk.core.net.interceptor.MobileInfoInterceptor;
import com.ixlera.sdk.core.utils.UtcDateTypeAdapter;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** The server-time call, with the SDK's mobile-info header, against a server on this machine. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServerTimeApiTest {

    private HttpServer server;
    /**
     * The handler adds to this list before sending its reply, so the entry is present once
     * blockingFirst returns.
     */
    private final List<String> seen = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            seen.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath()
                    + " " + exchange.getRequestHeaders().getFirst("Mobile-Info"));
            // The timestamp is ISO 8601 in UTC with milliseconds, the form UtcDateTypeAdapter has
            // to parse.
            byte[] body = "{\"serverTime\":\"2026-01-02T03:04:05.000Z\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            // Closing the exchange completes the response; without it, the client would keep
            // waiting for the body to end.
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void getsAndParsesTheServerTime() {
        ServerTimeApi api = new Retrofit.Builder()
                .baseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/")
                .client(new OkHttpClient.Builder().addInterceptor(new MobileInfoInterceptor()).build())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
                        .registerTypeAdapter(Date.class, new UtcDateTypeAdapter()).create()))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build()
                .create(ServerTimeApi.class);

        // blockingFirst waits for the observable's first item, turning the asynchronous call into
        // a value for the assertions.
        ServerTimeResponse response = api.getServerTime().blockingFirst();

        // The expected value is the stub timestamp's epoch milliseconds, so a parse in any zone
        // other than UTC would shift it.
        assertEquals(1767323045000L, response.getServerTime().getTime());
        assertEquals(1, seen.size());
        // The request must be a GET to v4/server/time under the base URL, and the header must
        // start with android; the whole recorded line serves as the failure message.
        assertTrue(seen.get(0), seen.get(0).startsWith("GET /v4/server/time android;"));
    }
}
