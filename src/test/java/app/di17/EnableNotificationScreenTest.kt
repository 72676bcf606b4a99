/*
 * Drives EnableNotificationScreen inside real ComponentActivity instances. Koin is started from
 * KoinSetup, and the AppNavigator is replaced by a proxy that records each method name with its
 * first argument. Each opened screen gets a fresh activity, and MainNavigation's holder gets a new
 * NavHostController before the content is set. Buttons are found by test tag in the Compose
 * semantics tree and clicked through their OnClick action. The main looper is idled after each
 * step, so posted work and recompositions finish before the asserts run.
 */
package app.di17

import android.app.Application
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavHostController
import app.navigation.args.withArgs
import com.valvotra.modivoapp.android.navigation.NavigationResult
import com.valvotra.modivoapp.component.appnavigator.EnableNotificationsNavResult
import com.valvotra.modivoapp.feature.notifications.EnableNotificationsArgs
import koin.KoinSetup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import parcel.AppNavigator
import pl.valvotra.modivoapp.MainNavigation
import pl.valvotra.modivoapp.StartProgram
import pl.valvotra.modivoapp.StartProgram.Companion.backStackController
import popup.PopupSource
import pl.jaltavik.PlTestRepositories.Companion.idleUntil
import bff.calling

/**
 * The enable-notifications screen: "Turn on" opens the system settings, and coming back with
 * notifications on answers true (a resume before that does nothing); closing the discount prompt
 * answers false.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["app.di17"])
class EnableNotificationScreenTest {

    @After
    fun stop() {
        // Each test starts a global Koin, and a second start while one is running fails, so it is
        // stopped after every test.
        stopKoin()
    }

    private fun click(view: View, tag: String) {
        // Searches the view tree depth first for the first view that is a ViewRootForTest, the
        // Compose root that owns the semantics tree.
        fun root(v: View): ViewRootForTest? = v as? ViewRootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
        // Merged nodes carry a button's tag together with its click action; first throws if no
        // node has the tag, and action!! fails on a node with no click handler.
        root(view)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // Runs the work the click posted to the main thread before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun turningOnAfterTheSettingsAnswersTrueAndClosingAnswersFalse() {
        // Starts the app's Koin graph; the module loaded next supplies the recording AppNavigator,
        // so the screen's navigator calls land in calls.
        val koin = startKoin(KoinSetup(RuntimeEnvironment.getApplication(), 1)).koin
        val calls = mutableListOf<Pair<String, Any?>>()
        loadKoinModules(module {
            single {
                // args is read with a safe call, since the argument array may be null for a call
                // without arguments.
                calling<AppNavigator> { method, args ->
                    calls += method.name to args?.firstOrNull()
                }
            }
        })
        // setup() takes the activity through create, start and resume before the screen is shown.
        fun open(source: PopupSource) = Robolectric.buildActivity(ComponentActivity::class.java).setup().also { controller ->
            val activity = controller.get()
            // Each activity gets its own NavHostController in the shared holder, so navigation
            // runs against the activity now on screen.
            koin.get<MainNavigation>().controllerHolder.navController = NavHostController(activity)
            val screen = EnableNotificationScreen().withArgs(EnableNotificationsArgs(source))
            activity.setContent { screen.Content() }
            shadowOf(Looper.getMainLooper()).idle()
        }

        // The plain prompt, from home.
        val fromHome = open(PopupSource.DEFAULT)
        val homeView = fromHome.get().window.decorView
        assertEquals(
            listOf("New message", "New arrivals in your favourite brands", "Turn on notifications",
                "Be the first to hear about new arrivals, sales and your orders.", "Turn on", "Not now"),
            StartProgram.screenText(homeView),
        )
        // Back on the screen before the settings were opened: nothing is answered yet.
        fromHome.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        // A resume before the settings were opened sends nothing to the navigator.
        assertTrue(calls.isEmpty())
        click(homeView, "enableNotificationsButtonEnable")
        // "Turn on" starts an activity with the app notification settings action;
        // nextStartedActivity takes it from the shadow's queue.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(fromHome.get()).nextStartedActivity.action)
        // Back from the settings with notifications on: the screen answers true.
        fromHome.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        // Notifications are never turned off in this test, so the resume after the settings
        // answers true.
        assertEquals(listOf("returnResult" to NavigationResult(value = EnableNotificationsNavResult(notificationsEnabled = true))), calls)

        // The discount prompt shows its own texts; closing it answers false.
        val promotion = open(PopupSource.NOTIFICATIONS_PROMOTION)
        val promotionView = promotion.get().window.decorView
        // Only the discount texts are checked, with containsAll, not the full list of texts.
        assertTrue(StartProgram.screenText(promotionView).containsAll(listOf("Your discount", "Turn on notifications and get a discount")))
        click(promotionView, "enableNotificationsButtonClose")
        // Polls until the second answer is recorded, since it may arrive after the click's own
        // idle.
        idleUntil { calls.size == 2 }
        assertEquals("returnResult" to NavigationResult(value = EnableNotificationsNavResult(notificationsEnabled = false)), calls[1])
        // Clears posted work before the next activity is opened.
        shadowOf(Looper.getMainLooper()).idle()

        // "Not now" on the plain prompt answers false too.
        click(open(PopupSource.DEFAULT).get().window.decorView, "enableNotificationsButtonCancel")
        // The third answer comes from the "Not now" button of a freshly opened plain prompt.
        idleUntil { calls.size == 3 }
        assertEquals("returnResult" to NavigationResult(value = EnableNotificationsNavResult(notificationsEnabled = false)), calls[2])
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun systemBackAnswersFalseAsNotNowDoes() {
        val koin = startKoin(KoinSetup(RuntimeEnvironment.getApplication(), 1)).koin
        val calls = mutableListOf<Pair<String, Any?>>()
        loadKoinModules(module { single { calling<AppNavigator> { method, args -> calls += method.name to args?.firstOrNull() } } })
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Builds a back stack of home then enable_notification, so a plain pop would have a
        // destination to return to.
        val controller = backStackController(activity, "home", "enable_notification")
        koin.get<MainNavigation>().controllerHolder.navController = controller
        val screen = EnableNotificationScreen().withArgs(EnableNotificationsArgs(PopupSource.DEFAULT))
        activity.setContent { screen.Render() }
        shadowOf(Looper.getMainLooper()).idle()

        // System back declines as "Not now" does: the prompt answers false through the navigator, with no plain pop.
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { calls.isNotEmpty() }
        assertEquals(listOf("returnResult" to NavigationResult(value = EnableNotificationsNavResult(notificationsEnabled = false))), calls)
        // The route is unchanged: the proxy only records, so the back press went through the
        // navigator and did not pop the controller.
        assertEquals("enable_notification", controller.currentDestination?.route)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
