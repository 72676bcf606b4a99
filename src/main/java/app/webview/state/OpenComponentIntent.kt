/*
 * WebViewEvent carrying an Android Intent together with a delegateWork flag.
 */
package app.webview.state

import android.content.Intent

data class OpenComponentIntent(
    val intent: Intent,
    val delegateWork: Boolean
) : WebViewEvent()
