/*
 * Carries a title, a WebViewMessage payload, url, token and ChannelConfig options, all final and
 * fixed by the bitmask constructor.
 */
package app.bridge3;

import app.messaging.WebViewMessage;

import org.jetbrains.annotations.NotNull;

public final class Request {
    @NotNull
    public static final EnvelopeSerializer Companion;
    public final String title;
    public final WebViewMessage payload;
    public final ChannelConfig options;
    public final String url;
    public final String token;

    static {
        Companion = new EnvelopeSerializer();
    }

    /**
     * Bits follow argument order: 1 title, 2 message, 4 url, 8 token, 16 channelConfig. For bits=5
     * (1+4), only title and url keep their values, and the rest become null even when non-null
     * arguments were passed.
     */
    public Request(int bits, String title, WebViewMessage message, String url, String token, ChannelConfig channelConfig) {
        if((bits & 1) == 0) {
            title = null;
        }

        this.title = title;
        if((bits & 2) == 0) {
            message = null;
        }

        this.payload = message;
        if((bits & 4) == 0) {
            url = null;
        }

        this.url = url;
        if((bits & 8) == 0) {
            token = null;
        }

        this.token = token;
        if((bits & 16) == 0) {
            channelConfig = null;
        }

        this.options = channelConfig;
    }
}
