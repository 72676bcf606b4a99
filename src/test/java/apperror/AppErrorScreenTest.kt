/*
 * Shows AppErrorScreen for args built by AppErrorViewEntityMapper, reads its texts, and clicks the
 * last text as the button. Koin holds the screen's modules plus a proxy AppNavigator that records
 * the name of each method called on it. The action in the args decides which navigator method the
 * click reaches. Each set of args gets a fresh activity.
 */
package apperror

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import bff.calling
import com.valvotra.modivoapp.component.apperror.AppErrorViewEntityMapper
import com.valvotra.modivoapp.feature.apperror.AppErrorArgs
import erroraction.AppErrorAction
import errors.AppErrorNoConnection
import errors.AppErrorSessionExpired
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import parcel.AppNavigator
import pl.valvotra.modivoapp.StartProgram

/** The error page shows each error from its args, and its button runs the args' action. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["apperror"])
class AppErrorScreenTest {

    @After
    fun stop() {
        stopKoin()
    }

    /**
     * Searches the view tree depth-first for the ViewRootForTest. runCatching turns a child
     * without one into null so the search goes on; if nothing is found the call throws.
     */
    private fun root(view: View): ViewRootForTest = (view as? ViewRootForTest)
        ?: (0 until (view as ViewGroup).childCount).firstNotNullOf { runCatching { root(view.getChildAt(it)) }.getOrNull() }

    /** Composes the screen for [args] in its own activity, clicks its button, returns the text shown. */
    private fun showAndClick(args: AppErrorArgs): List<String> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { AppErrorScreen.newInstance(args).Content() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        val view = activity.window.decorView
        // The text is read before the click, so it shows the screen as it was before the action
        // ran.
        val text = StartProgram.screenText(view)
        root(view).semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text.last() } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        return text
    }

    @Test
    fun eachErrorShowsAndItsButtonLeadsWhereItsArgsSay() {
        val calls = mutableListOf<String>()
        val navigator = calling<AppNavigator> { method, _ -> calls += method.name }
        // The navigator single sends every screen action into calls.
        startKoin { modules(AppErrorModules.appModule, module { single { navigator } }) }

        val offline = AppErrorArgs(AppErrorViewEntityMapper.create(AppErrorNoConnection()), AppErrorAction.OPEN_APP_SETTINGS)
        // Title, then message, then the button's label.
        assertEquals(listOf("No internet connection", "Check your connection and try again.", "Open settings"),
            showAndClick(offline))
        val expired = AppErrorArgs(AppErrorViewEntityMapper.create(AppErrorSessionExpired()), AppErrorAction.OPEN_LOGIN)
        assertEquals(listOf("Session expired", "Please log in again to continue.", "Log in"), showAndClick(expired))
        // One call per click, in order: OPEN_APP_SETTINGS reached openSettings and OPEN_LOGIN
        // reached openLoginOrRegisterChooser.
        assertEquals(listOf("openSettings", "openLoginOrRegisterChooser"), calls)
    }
}
