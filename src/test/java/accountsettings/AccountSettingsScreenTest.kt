/*
 * Renders accountSettingsScreen in a bare activity on top of the program's Koin setup, with a
 * no-op navigator added for the bottom bar. The first test feeds states through a mutable state
 * and compares the whole flattened screen text, framed by two top-bar labels and four bottom-bar
 * labels. It then clicks rows by title through their semantics click action. The second test lays
 * out the tree and sends a real down and up at a row's vertical centre, so hit testing, not the
 * semantics action, decides which row answers.
 */
package accountsettings

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import bff.noOp
import category.CategoryId
import category.CategoryType
import category.ClientCategory
import com.valvotra.modivoapp.lib.domain.model.appearance.AppearanceMode
import java.time.Duration
import koin.KoinSetup
import org.junit.After
import org.junit.Assert.assertEquals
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
import android.os.SystemClock
import android.view.MotionEvent
import pl.valvotra.modivoapp.touch
import parcel.AppNavigator
import pl.valvotra.modivoapp.StartProgram
import pl.valvotra.modivoapp.StartProgram.Companion.composeRoot

/**
 * The account settings list: a row per setting with the chosen category, appearance and version
 * under their titles, the update badge only when a newer version is known, and each tap handed on
 * as its action.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["accountsettings"])
class AccountSettingsScreenTest {

    private val activityController = Robolectric.buildActivity(ComponentActivity::class.java)

    /** The composition reads Koin: it goes before Koin stops. */
    @After
    fun stop() {
        activityController.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        stopKoin()
    }

    @Test
    fun rowsShowTheChosenSettingsAndTapsSendTheirActions() {
        // Koin must be running before the content is set, because composing the screen reads from
        // it.
        startKoin(KoinSetup(RuntimeEnvironment.getApplication(), 1))
        // No module binds the program's navigator; the bottom bar's view model takes a no-op one.
        loadKoinModules(module { single { noOp<AppNavigator>() } })
        val state = mutableStateOf(AccountSettingsScreenState())
        val actions = mutableListOf<ActionInvoker>()
        var backs = 0
        val activity = activityController.setup().get()
        // Row taps go to the action list and the back button to its own counter, so the two can be
        // checked separately.
        activity.setContent { accountSettingsScreen(state.value, { actions += it }, { backs++ }) }
        val view = activity.window.decorView
        fun text(): List<String> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            return StartProgram.screenText(view)
        }
        // Runs the click action of the first merged node whose text includes the label; if two
        // nodes show the same label, only the first is reached.
        fun click(text: String) = composeRoot(view)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }
            .config[SemanticsActions.OnClick].action!!()

        val frame = listOf("Back", "Settings")
        val bar = listOf("Home", "Search", "Favourites", "Cart")

        // Nothing loaded yet: the rows stand without their chosen values.
        assertEquals(frame + listOf("Country", "Preferred category", "Appearance", "Cookie settings", "About the app",
            "Version ") + bar, text())

        state.value = AccountSettingsScreenState(
            currentClientCategory = ClientCategory(CategoryId("2"), CategoryType.MAN),
            currentAppVersion = "1.0", currentAppearanceMode = AppearanceMode.DARK, isNewVersionAvailable = true,
        )
        // Category MAN shows as "Men" and DARK as "Dark", and the "Update" badge follows the
        // version row.
        assertEquals(frame + listOf("Country", "Preferred category", "Men", "Appearance", "Dark", "Cookie settings",
            "About the app", "Version 1.0", "Update") + bar, text())

        // No newer version known: the badge goes.
        state.value = state.value.copy(
            currentClientCategory = ClientCategory(CategoryId("3"), CategoryType.KID),
            currentAppearanceMode = AppearanceMode.LIGHT, isNewVersionAvailable = false,
        )
        // KID shows as "Kids" and LIGHT as "Light".
        assertEquals(frame + listOf("Country", "Preferred category", "Kids", "Appearance", "Light", "Cookie settings",
            "About the app", "Version 1.0") + bar, text())

        // Back is clicked last and goes to the back callback, so the action list holds five
        // entries in click order and backs becomes 1.
        listOf("Country", "Preferred category", "Appearance", "Cookie settings", "About the app", "Back").forEach(::click)
        assertEquals(
            listOf(ActionInvoker.OnMarketClick, ActionInvoker.OnClientCategoryClick, ActionInvoker.OnAppearanceClick,
                ActionInvoker.OnCookieConsentClick, ActionInvoker.OnAppVersionClick),
            actions,
        )
        assertEquals(1, backs)
    }

    @Test
    fun beforeTheMarketLoadsAFingerOnARowsCentreSendsThatRowsAction() {
        startKoin(KoinSetup(RuntimeEnvironment.getApplication(), 1))
        // Same binding as in the first test, with the type given to single rather than to noOp.
        loadKoinModules(module { single<AppNavigator> { noOp() } })
        val actions = mutableListOf<ActionInvoker>()
        val activity = activityController.setup().get()
        // The default state has nothing loaded, so the market row has no value yet.
        activity.setContent { accountSettingsScreen(AccountSettingsScreenState(), { actions += it }, {}) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val root = composeRoot(activity.window.decorView)!!
        // Measuring and laying out first gives boundsInRoot real values, so the row's centre is a
        // usable touch point.
        root.measureAndLayoutForTest()
        val row = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Preferred category" } == true }
        // A market row with no flag yet must not push the rows below it off the screen.
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            root.view.touch(time, action, 10, row.boundsInRoot.center.y) { shadowOf(Looper.getMainLooper()).idle() }
        }
        assertEquals(listOf(ActionInvoker.OnClientCategoryClick), actions)
    }
}
