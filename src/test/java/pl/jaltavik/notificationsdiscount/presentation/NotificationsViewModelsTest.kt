package pl.jaltavik.notificationsdiscount.presentation

import android.app.Application
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.jaltavik.PlTestRepositories
import pl.jaltavik.notificationsdiscount.presentation.summary.NotificationsDiscountSummaryViewModel
import pl.jaltavik.onboarding.presentation.pushnotifications.PushNotificationsViewModel

/** The notification agreement and discount screens' view models, made by the program's Koin module. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationsViewModelsTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun summaryIsMarkedSeenWhenShown() {
        val repositories = PlTestRepositories()
        repositories.koin().get<NotificationsDiscountSummaryViewModel>()
        idle()
        assertTrue(repositories.summarySeen)
    }

    @Test
    fun pushNotificationsShowTheDiscountOnlyWhenTheStoreOffersIt() {
        val offered = PlTestRepositories("ro_RO", discountEnabled = true).koin().get<PushNotificationsViewModel>()
        PlTestRepositories.idleUntil { offered.text.value == "ro_RO" }
        val notOffered = PlTestRepositories(discountEnabled = false).koin().get<PushNotificationsViewModel>()
        idle()
        assertTrue(offered.enabled.value)
        assertEquals("ro_RO", offered.text.value)
        assertFalse(notOffered.enabled.value)
    }
}
