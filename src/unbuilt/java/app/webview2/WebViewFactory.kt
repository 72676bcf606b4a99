/*
 * Callable whose behavior depends on kind. Kind 0 ignores its input and builds a WebView over a
 * LocalizedContextWrapper of the context. Any other kind launches the input as a
 * DeeplinkLoaderViewModel with the activity's intent and returns Unit.
 */
package app.webview2

import android.app.Activity
import android.content.Context
import android.webkit.WebView
import app.intent.DeeplinkLoaderViewModel
import app.intent.IntentWrapper
import app.locale.LocalizedContextWrapper

class WebViewFactory(
    private val context: Context,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> {
            val wrapped = LocalizedContextWrapper(context)
            WebView(wrapped)
        }
        else -> {
            // Here the input must be a DeeplinkLoaderViewModel, or the cast throws.
            val viewModel = input as DeeplinkLoaderViewModel
            // If the context is not an Activity, IntentWrapper gets a null intent.
            viewModel.launch(
                intent = IntentWrapper(
                    (context as? Activity)?.intent
                ),
            )
            Unit
        }
    }
}
