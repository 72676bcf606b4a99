package app.screens

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import com.valvotra.modivoapp.component.apperror.AppErrorViewEntityMapper
import deeplink.DeeplinkLoaderScreenState
import errors.toAppError
import java.io.IOException
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import pl.valvotra.modivoapp.StartProgram
import pl.valvotra.modivoapp.StartProgram.Companion.composeRoot

/** The deeplink loader's error screen: a spinner while loading, else the error with a "Back" button that goes back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppErrorScreenTest {

    // The spinner animates without end: frames run only as the clock is moved on, not on every idle.
    init { ShadowChoreographer.setPaused(true) }

    private lateinit var activity: ComponentActivity
    private var backPresses = 0

    /** Each state on a fresh activity, as the nav host composes the screen anew for each entry. */
    private fun show(state: DeeplinkLoaderScreenState): List<String> {
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { ErrorScreen(state) { backPresses++ } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return StartProgram.screenText(activity.window.decorView)
    }

    private fun nodes() = composeRoot(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)

    @After
    fun unpause() = ShadowChoreographer.setPaused(false)

    @Test
    fun errorsShowTheirTextWithABackButtonAndNoErrorShowsTheLoader() {
        val offline = AppErrorViewEntityMapper.create(IOException("down").toAppError())
        assertEquals(listOf("No internet connection", offline.description.resolve(RuntimeEnvironment.getApplication()), "Back"), show(DeeplinkLoaderScreenState(offline)))
        nodes().single { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
        assertEquals(1, backPresses)

        // Still loading: no error entity, so only the spinner (a progress node, no text).
        assertEquals(emptyList<String>(), show(DeeplinkLoaderScreenState()))
        assertTrue(nodes().any { SemanticsProperties.ProgressBarRangeInfo in it.config })
    }
}
