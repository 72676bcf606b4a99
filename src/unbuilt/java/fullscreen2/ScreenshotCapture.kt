/*
 * Copies a WebView's current contents into a bitmap of its present size and shows it in a
 * SnapshotImageView, drawing on the main thread.
 */
package fullscreen2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.webkit.WebView
import com.selviren.mobile.sdk.activity.a_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.ActivityLogger

internal class ScreenshotCapture(
    val scope: CoroutineScope,
    val webView: WebView,
    val fullscreenView: SnapshotImageView
) {

    fun capture() {
        try {
            // The size is read when capture runs, and a zero width or height makes createBitmap
            // throw, which the catch logs.
            val bitmap = Bitmap.createBitmap(webView.width, webView.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            scope.launch(Dispatchers.Main) {
                // drawing the WebView has to happen on the main thread
                webView.draw(canvas)
                fullscreenView.setImageBitmap(bitmap)
            }
        } catch (throwable: Throwable) {
            val message = a_2.a(throwable, StringBuilder("Failed to create and draw screenshot, exception: "))
            ActivityLogger.log(message, null, 6, scope)
        }
    }
}
