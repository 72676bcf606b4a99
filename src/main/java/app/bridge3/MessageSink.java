/*
 * Callback whose postMessage is exposed to WebView JavaScript through @JavascriptInterface.
 */
package app.bridge3;

import android.webkit.JavascriptInterface;

import org.jetbrains.annotations.NotNull;

public interface MessageSink {
    @JavascriptInterface
    void postMessage(@NotNull String value);
}
