/*
 * Contract for a codec driving one HTTP exchange over an OkHttp RealConnection. It writes request
 * headers and a body sink, flushes and finishes the request, reads response headers and a body
 * source, reports content length, and cancels.
 */
package net.jalvovia.exchange;

import okhttp3.internal.connection.RealConnection;

import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

import okio.Sink;
import okio.Source;

public interface HttpExchangeCodec {
    void finishRequest();

    Sink createRequestBody(Request request, long contentLength);

    long reportedContentLength(Response response);

    void cancel();

    void writeRequestHeaders(Request request) throws IOException;

    Response.Builder readResponseHeaders(boolean expectContinue) throws IOException;

    Source openResponseBodySource(Response response);

    void flushRequest();

    RealConnection getConnection();
}
