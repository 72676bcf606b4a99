/*
 * Opens a URL passed in the launching intent in a Custom Tab and turns the way the tab ends into a
 * result for the caller. onCreate starts the tab for a result under a random request code. When
 * the tab returns, onActivityResult posts a cancel-and-finish to the main looper. If onNewIntent
 * arrives before that message runs, it removes the message and finishes with RESULT_OK, forwarding
 * the new intent. Every failure path goes through finishWithMessage, which sets a canceled result
 * carrying a text extra.
 */
package com.selviren.mobile.sdk.api

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.browser.customtabs.CustomTabsIntent
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs
import kotlin.random.Random

class KlarnaCustomTabActivity : Activity() {

    /**
     * nextInt(0xFFFF) already gives 0..65534, so abs does not change the value; onActivityResult
     * matches against it to recognise the tab's return.
     */
    val customTabRequestCode = abs(Random.nextInt(0xFFFF))
    val newIntentReceived = AtomicBoolean(false)
    val mainHandler = Handler(Looper.getMainLooper())

    companion object {
        const val RESULT_CANCELED = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val urlString = intent.getStringExtra("msdk_custom_tab_url")

        if (urlString == null) {
            finishWithMessage("KlarnaCustomTabActivity was created with no URL parameter.")
            return
        }

        try {
            val uri = Uri.parse(urlString)
            // setShowTitle puts "android.support.customtabs.extra.TITLE_VISIBILITY" = 1.
            val customTabsIntent = CustomTabsIntent.Builder().setShowTitle(true).build()
            customTabsIntent.intent.data = uri
            startActivityForResult(customTabsIntent.intent, customTabRequestCode)
        } catch (e: Throwable) {
            finishWithMessage("Failed to open custom tab. Error: ${e.message}. URL: $urlString")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == customTabRequestCode) {
            // Posting instead of finishing here gives a redirect delivered through onNewIntent the
            // chance to cancel this canceled result.
            mainHandler.post { finishWithMessage("KlarnaCustomTabActivity was terminated.") }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        // Cancel the finish posted from onActivityResult.
        mainHandler.removeCallbacksAndMessages(null)
        newIntentReceived.set(true)

        super.onNewIntent(intent)
        val finalIntent = intent ?: Intent()
        setResult(Activity.RESULT_OK, finalIntent)
        finish()
    }

    fun finishWithMessage(msg: String?) {
        val intent = Intent()
        if (msg != null) {
            intent.putExtra("msdk_custom_tab_message", msg)
        }
        setResult(RESULT_CANCELED, intent)
        finish()
    }
}
