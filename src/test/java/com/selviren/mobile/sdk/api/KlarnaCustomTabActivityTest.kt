/*
 * Drives the custom-tab activity through Robolectric's activity controller. With a URL extra, the
 * activity starts an intent for result that carries the URL as its data. The tab's cancel result
 * is queued on the main looper and not applied at once. A redirect that arrives as a new intent
 * before the looper runs therefore ends the activity with RESULT_OK and the redirect's URI.
 * Without the URL extra, the activity finishes at once with its own cancel code and a message
 * extra.
 */
package com.selviren.mobile.sdk.api

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KlarnaCustomTabActivityTest {

    @Test
    fun opensTheUrlAndReturnsTheRedirectThatArrivesAfterTheTabCloses() {
        val url = "https://pay.example/session?id=1"
        val controller = Robolectric.buildActivity(
            KlarnaCustomTabActivity::class.java,
            Intent().putExtra("msdk_custom_tab_url", url),
        ).create()
        val activity = controller.get()

        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Uri.parse(url), started.intent.data)
        // The title-visibility extra is expected to be 1; the default of 0 passed here makes a
        // missing extra fail the check.
        assertEquals(1, started.intent.getIntExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 0))
        // The tab is started with the activity's own request code, which the result delivered next
        // carries back.
        assertEquals(activity.customTabRequestCode, started.requestCode)

        // The tab's own result posts a cancel; the redirect that follows replaces it with success.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null)
        // The cancel is only queued so far, which is why the redirect can still overtake it.
        assertFalse(shadowOf(android.os.Looper.getMainLooper()).isIdle)
        val redirect = Intent(Intent.ACTION_VIEW, Uri.parse("app://klarna-return?ok=1"))
        controller.newIntent(redirect)
        // Idling the looper runs the queued work; after that, the result must still be the
        // redirect's success.
        shadowOf(android.os.Looper.getMainLooper()).idle()

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(redirect.data, shadowOf(activity).resultIntent.data)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun withoutAUrlItCancelsWithAMessage() {
        val activity = Robolectric.buildActivity(KlarnaCustomTabActivity::class.java, Intent()).create().get()

        // The activity's own RESULT_CANCELED constant is compared here, not the one on Activity.
        assertEquals(KlarnaCustomTabActivity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertEquals(
            "KlarnaCustomTabActivity was created with no URL parameter.",
            shadowOf(activity).resultIntent.getStringExtra("msdk_custom_tab_message"),
        )
        assertTrue(activity.isFinishing)
    }
}
