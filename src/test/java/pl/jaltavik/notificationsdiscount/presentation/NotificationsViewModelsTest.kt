/*
 * Resolves two view models from graphs made by PlTestRepositories and checks what they do. The
 * summary screen writes its seen flag into the Settings DataStore. The push notifications screen's
 * enabled flag and text follow the graph's locale and discount setting. These values settle
 * asynchronously, so the tests poll with idleUntil before asserting.
 */
package pl.jaltavik.notificationsdiscount.presentation

import android.app.Application
import android.os.Looper
import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.jaltavik.PlTestRepositories
import pl.jaltavik.data.Settings
import pl.jaltavik.notificationsdiscount.presentation.summary.NotificationsDiscountSummaryViewModel
import pl.jaltavik.onboarding.presentation.pushnotifications.PushNotificationsViewModel

/** The notification agreement and discount screens' view models, made by the program's Koin module. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationsViewModelsTest {

    /**
     * Runs the main looper's pending tasks once.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun summaryIsMarkedSeenWhenShown() {
        val koin = PlTestRepositories().koin()
        // Only resolving the view model is needed; the seen flag is written without any further
        // call.
        koin.get<NotificationsDiscountSummaryViewModel>()
        val settings = koin.get<DataStore<Settings>>()
        PlTestRepositories.idleUntil { runBlocking { settings.data.first().notificationDiscountSummarySeen } }
        assertTrue(runBlocking { settings.data.first().notificationDiscountSummarySeen })
    }

    @Test
    fun pushNotificationsShowTheDiscountOnlyWhenTheStoreOffersIt() {
        val offered = PlTestRepositories("ro_RO", discountEnabled = true).koin().get<PushNotificationsViewModel>()
        // The text equals the graph's locale here, so waiting for it shows the first view model
        // has loaded.
        PlTestRepositories.idleUntil { offered.text.value == "ro_RO" }
        val notOffered = PlTestRepositories(discountEnabled = false).koin().get<PushNotificationsViewModel>()
        // A single looper pass for the second view model, whose enabled flag is expected to be
        // false.
        idle()
        assertTrue(offered.enabled.value)
        assertEquals("ro_RO", offered.text.value)
        assertFalse(notOffered.enabled.value)
    }
}
