/*
 * Turns the back key on the fullscreen dialog into a backButtonPressed message queued on the
 * owner's nativeFunctions, and reports every other key as unhandled.
 */
package app.fullscreen

import android.content.DialogInterface
import android.view.KeyEvent
import app.messaging.WebViewMessage
import app.result.RandomIdGenerator

class BackKeyListener(
    val owner: SeparateFullscreenDialog
) : DialogInterface.OnKeyListener {
    override fun onKey(di: DialogInterface?, i: Int, event: KeyEvent?): Boolean {
        if (i == KeyEvent.KEYCODE_BACK) {
            // ACTION_DOWN is consumed silently, while any other action or a null event enqueues
            // the message.
            if (event?.action == KeyEvent.ACTION_DOWN) return true
            val backPressEvent = WebViewMessage(
                "backButtonPressed",
                "Native",
                "*",
                RandomIdGenerator.randomUuid().toString().replace("-", "").subSequence(0, 7).toString(),
                mapOf(),
                null
            )
            owner.nativeFunctions.enqueueMessage(backPressEvent)
            return true
        }
        return false
    }
}
