/*
 * Exercises the marketing SDK's push-registration listener, taken from the program's Koin graph,
 * and a notification listener built directly. A recording AnalyticsGateway is bound before each
 * test and unbound after it. The push test checks that a registration follows the system
 * notification setting, read through Robolectric's NotificationManager shadow, and that each given
 * origin is tracked once. The notification test checks which callbacks produce events and what
 * fields those events carry.
 */
package app.events2

import analytics.event.GenericIxleraPushRegistrationOrigin
import analytics.event.GenericNotificationOpenCta
import analytics.event.GenericNotificationReceive
import analytics.event.NotificationOpenEvent
import analytics.tracking.AnalyticsGateway
import analytics.tracking.AnalyticsTracker
import analytics.tracking.UserProperty
import android.app.Application
import android.app.NotificationManager
import app.json2.AnalyticsEvent
import app.ui.actions.CheckoutPaymentFlowController
import com.ixlera.sdk.core.types.enums.PushRegistrationOrigin
import com.ixlera.sdk.injector.callback.model.NotificationInfo
import koin.KoinSetup
import java.time.Instant
import kotlin.math.abs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The marketing SDK's push registration and notification listeners, as the SDK's init gets them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SdkListenersTest {
    /**
     * Filled by the gateway in call order, so tests compare it by index or as a whole list.
     */
    private val events = mutableListOf<AnalyticsEvent>()

    @Before
    fun bindGateway() {
        // The gateway is shared static state; only track records anything, while the consent and
        // user-property calls do nothing.
        AnalyticsTracker.gateway = object : AnalyticsGateway {
            override fun track(event: AnalyticsEvent) { events += event }
            override fun setUserProperty(property: UserProperty) {}
            override fun setLimitedConsent() {}
            override fun setFullConsent() {}
        }
    }

    @After
    fun unbind() {
        // Cleared so later tests do not record into this instance's list.
        AnalyticsTracker.gateway = null
        stopKoin()
    }

    @Test
    fun pushRegistrationFollowsTheSystemSettingAndEachOriginIsTracked() {
        val app = RuntimeEnvironment.getApplication()
        val koin = startKoin(KoinSetup(app, 1)).koin
        val listener = koin.get<PushRegistrationListener>()
        val handler = koin.get<CheckoutPaymentFlowController>()
        // Notifications start enabled under Robolectric, so the first registration records true.
        listener.onRegisterForPushRequired()
        assertEquals(true, handler.registeredEnabled)
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        listener.onRegisterForPushRequired()
        assertEquals(false, handler.registeredEnabled)

        // The calls without an origin tracked nothing, because the list afterwards holds only
        // these two events; each origin is tracked by its enum name.
        listener.onRegisterForPushRequired(PushRegistrationOrigin.PERIODIC_JOB)
        listener.onRegisterForPushRequired(PushRegistrationOrigin.SECURITY_REASON)
        assertEquals(
            listOf(GenericIxleraPushRegistrationOrigin("PERIODIC_JOB"), GenericIxleraPushRegistrationOrigin("SECURITY_REASON")),
            events,
        )
    }

    @Test
    fun notificationCallbacksAreTrackedAndAMissingInfoSendsEmptyFields() {
        val info = NotificationInfo("h1", "Sale", null)
        NotificationEventListener().run {
            onNotificationReceived(info)
            onActionButtonClicked(info, "Shop now")
            onNotificationDismissed(info)
            // A null info still tracks an open event, with both of its fields null.
            onNotificationClicked(null)
        }
        // Four callbacks but three events: in the order receive, CTA, open, the dismissal is the
        // callback that tracks nothing.
        assertEquals(3, events.size)
        val received = events[0] as GenericNotificationReceive
        assertEquals("h1" to "Sale", received.campaignHash to received.campaignTitle)
        // Whole seconds in UTC: the date goes through DateUtils.parseIso, which drops the millis.
        assertTrue(received.receivedDate, received.receivedDate.matches(Regex("\\d{4}-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\d\\.000Z")))
        // Taken when the notification came: now.
        assertTrue(received.receivedDate, abs(Instant.parse(received.receivedDate).toEpochMilli() - System.currentTimeMillis()) < 60_000)
        assertEquals(GenericNotificationOpenCta("h1", "Sale", "Shop now"), events[1])
        assertEquals(NotificationOpenEvent(null, null), events[2])
    }
}
