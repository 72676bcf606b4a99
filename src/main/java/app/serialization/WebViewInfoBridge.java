/*
 * Exposes a fixed string to JavaScript in a WebView through the annotated getter, which returns
 * whatever was passed in, null included.
 */
package app.serialization;

import android.webkit.JavascriptInterface;

import org.jetbrains.annotations.Nullable;

public final class WebViewInfoBridge {
   public final String webViewInfo;

   public WebViewInfoBridge(String webViewInfo) {
      super();
      this.webViewInfo = webViewInfo;
   }

   @JavascriptInterface
   @Nullable
   public final String getWebViewInfo() {
      return this.webViewInfo;
   }
}
