/*
 * Asks NotificationPromptGate, resolved from the global Koin graph, whether to prompt after each
 * change to the app stats and to the system notification setting. It records every answer and
 * compares them in one list at the end.
 */
package app.flag

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import app.network.UpdateAppStatsUseCase
import koin.KoinSetup
import kotlinx.coroutines.runBlocking
import notifications.NotificationSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The notifications prompt after an action: refused prompts hold it back (one refusal for three
 * launches, three for good; at cart load any refusal); enabled notifications never prompt.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationPromptGateTest {

    @After
    fun stop() {
        // startKoin registers a global context, and another startKoin fails while it is still
        // running.
        stopKoin()
    }

    @Test
    fun refusedPromptsHoldTheNextOneBack() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val koin = startKoin(KoinSetup(app, 1)).koin
        val gate = koin.get<NotificationPromptGate>()
        val stats = koin.get<UpdateAppStatsUseCase>()
        val manager = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // Notifications stay off until the last call, so up to then only the stats decide each
        // answer.
        manager.setNotificationsEnabled(false)
        val answers = mutableListOf(gate.shouldPromptNotifications(NotificationSource.OTHER))
        answers += gate.shouldPromptNotifications(NotificationSource.LOAD_CART)
        // The last refusal was at launch 10 and this is launch 12, only two launches later, so
        // OTHER is held back and LOAD_CART is held back by any refusal.
        stats.updateStats { it.copy(timesAppOpened = 12, pushDenialCount = 1, lastPushDenialAppLaunchCount = 10) }
        answers += gate.shouldPromptNotifications(NotificationSource.OTHER)
        answers += gate.shouldPromptNotifications(NotificationSource.LOAD_CART)
        // At launch 13, three launches after the refusal, OTHER prompts again.
        stats.updateStats { it.copy(timesAppOpened = 13) }
        answers += gate.shouldPromptNotifications(NotificationSource.OTHER)
        // Two refusals still allow the prompt.
        stats.updateStats { it.copy(pushDenialCount = 2) }
        answers += gate.shouldPromptNotifications(NotificationSource.OTHER)
        // A third refusal holds the prompt back whatever the launch count.
        stats.updateStats { it.copy(pushDenialCount = 3) }
        answers += gate.shouldPromptNotifications(NotificationSource.OTHER)
        stats.updateStats { it.copy(pushDenialCount = 0) }
        // With no refusals left, only the enabled notifications keep the prompt back.
        manager.setNotificationsEnabled(true)
        answers += gate.shouldPromptNotifications(NotificationSource.OTHER)
        assertEquals(listOf(true, true, false, false, true, true, false, false), answers)
    }
}
