package net.jalvovia.exchange;

import connection.RealConnection;

import http.Request;
import http.Response;
import http.ResponseBuilder;

import java.io.IOException;

import app.ui.product.Sink;
import app.ui.product.Source;

public interface HttpExchangeCodec {
    void finishRequest();

    /**
     * The length passed in is the expected body size; the returned sink receives the body bytes.
     */
    Sink createRequestBody(Request request, long contentLength);

    long reportedContentLength(Response response);

    void cancel();

    void writeRequestHeaders(Request request) throws IOException;

    /**
     * Given expectContinue, the caller waits for an interim reply before sending the body.
     */
    ResponseBuilder readResponseHeaders(boolean expectContinue) throws IOException;

    Source openResponseBodySource(Response response);

    void flushRequest();

    RealConnection getConnection();
}
