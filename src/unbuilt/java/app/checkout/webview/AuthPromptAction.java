/*
 * Defers showing an HTTP auth prompt. It captures a web view client, the WebView, the
 * HttpAuthHandler, and the host and realm strings. On invoke it forwards them to a static
 * showAuthPrompt and returns that call's result.
 */
package app.checkout.webview;

import android.webkit.HttpAuthHandler;
import android.webkit.WebView;

import kotlin.jvm.functions.Function0;

import app.callbacks2.AuthWebViewClient;

import webclient.BaseWebViewClient;

public final class AuthPromptAction implements Function0 {
    /**
     * Chooses the type the client is cast to. Id 0 expects a PaymentWebViewClient and any other id
     * an AuthWebViewClient; a client of the other type fails the cast with ClassCastException.
     */
    public final int id;
    public final BaseWebViewClient client;
    public final WebView view;
    public final HttpAuthHandler handler;
    public final String host;
    public final String realm;

    public AuthPromptAction(BaseWebViewClient baseWebViewClient, WebView webView, HttpAuthHandler httpAuthHandler, String str, String str2, int i) {
        this.id = i;
        this.client = baseWebViewClient;
        this.view = webView;
        this.handler = httpAuthHandler;
        // Host comes from the fifth argument and realm from the sixth.
        this.host = str;
        this.realm = str2;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return PaymentWebViewClient.showAuthPrompt((PaymentWebViewClient) this.client, this.view, this.handler, this.host, this.realm);
            default:
                return AuthWebViewClient.showAuthPrompt((AuthWebViewClient) this.client, this.view, this.handler, this.host, this.realm);
        }
    }
}
