/*
 * WebView value callback that casts the received value to String and reads a status constant.
 */
package app.callbacks2;

import android.webkit.ValueCallback;

public final class StringCallback implements ValueCallback {
    @Override
    public final void onReceiveValue(Object value) {
        String it = (String) value;
        int status = AuthWebViewClient.DEFAULT_STATUS;
    }
}
