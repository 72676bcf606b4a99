/*
 * Adds an X-Simple-Auth-Hash header to each request that intercept takes from the chain, then
 * hands the rebuilt request to the chain's b method and returns its result. When the body is
 * present and originalRequestBody.b().c contains json, the body is parsed as JSON. Its email,
 * customId and uuid fields are then joined with the client uuid, the session's API key and a salt,
 * and the joined text is turned into a SHA-256 hex digest. Any other body, or one that fails to
 * parse, yields an empty header value.
 */
package com.ixlera.sdk.core.net.interceptor;

import ab0.a_2;

import androidx.annotation.NonNull;

import cl0.b0_2;
import cl0.c0_2;
import cl0.j0_2;
import cl0.m0_2;
import cl0.o0_2;

import com.ixlera.sdk.CryptoUtils;
import com.ixlera.sdk.ClientSession;
import com.ixlera.sdk.client.Client;
import com.ixlera.sdk.core.Ixlera;

import net.jalvovia.exchange.f_2;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;

import org.json.JSONException;
import org.json.JSONObject;

import app.ui.product.i_2;

public class SimpleAuthInterceptor implements c0_2 {

    private final ClientSession accountManager;

    /**
     * Constructor
     * @param accountManager Client Session (token)
     */
    public SimpleAuthInterceptor(ClientSession accountManager) {
        this.accountManager = accountManager;
    }

    private String bodyToString(final m0_2 input) {
        try {
            final i_2 buffer = new i_2();
            if (input != null) {
                input.d(buffer);
                return buffer.r();
            } else {
                return "";
            }
        } catch (final IOException idid) {
            // This text is not valid JSON, so a read failure ends in a null hash and an empty
            // header.
            return "did not work";
        }
    }

    private j0_2 buildRequest(j0_2 request) {

        final a_2 newRequestBuilder = request.c();
        final m0_2 originalRequestBody = request.d;

        final String accSessionId = accountManager.getApiKey();
        final String salt = Ixlera.getSalt();
        final String hash;

        // The null check comes first, so b() is never called on a missing body.
        if (originalRequestBody != null && originalRequestBody.b().c.contains("json")) {
            // Parse request's body if it is in JSON format
            hash = processRequestBody(originalRequestBody, accSessionId, salt);
        } else {
            hash = null;
        }

        newRequestBuilder.q("X-Simple-Auth-Hash", hash == null ? "" : hash);

        return newRequestBuilder.i();
    }

    private String processRequestBody(m0_2 originalRequestBody, String accSessionId, String salt) {
        final String bodyString = bodyToString(originalRequestBody);

        String email = null;
        String customId = null;
        String uuidfv = null;

        try {
            final JSONObject jsonBody = new JSONObject(bodyString);

            if (jsonBody.has("email"))
                email = jsonBody.getString("email");

            if (jsonBody.has("customId"))
                customId = jsonBody.getString("customId");

            // Unlike email and customId, uuid is required: getString throws when it is absent, and
            // that path returns null.
            uuidfv = jsonBody.getString("uuid");

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

        if (email == null)
            email = "";

        if (customId == null)
            customId = "";

        String uuid = Client.getUuid();

        final StringBuilder sb = new StringBuilder();
        sb.append(email.toLowerCase());
        sb.append(":");
        sb.append(customId);
        sb.append(":");
        sb.append(uuidfv.toLowerCase());
        sb.append(":");
        sb.append(uuid);
        sb.append(":");
        sb.append(accSessionId.toLowerCase());
        sb.append(":");
        sb.append(salt == null ? "" : salt);

        String hash = null;
        try {
            // A missing SHA-256 provider leaves hash null, which buildRequest turns into an empty
            // header value.
            hash = CryptoUtils.sha256Hex(sb.toString());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return hash;
    }

    @NonNull
    @Override
    public o0_2 intercept(@NonNull b0_2 chain) {
        final j0_2 request = ((f_2) chain).e;

        final j0_2 newRequest = buildRequest(request);

        // Only newRequest, the one with the header set, is passed on to b; the incoming request is
        // not forwarded.
        final o0_2 response = ((f_2) chain).b(newRequest);

        return response;
    }
}
