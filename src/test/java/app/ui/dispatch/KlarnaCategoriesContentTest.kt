/*
 * Renders KlarnaCategoriesContent.Content from a mutable screen state and a mutable loading flag.
 * It records every entity reported by a pick and every back press. Assigning those states moves
 * the screen through its list, empty, error and loading states. Taps go through the merged
 * semantics tree's OnClick action, and each is followed by settle so the recomposition has run
 * before the next read. Reported picks are compared by equality with the entities built by method,
 * so each row has to report an entity equal to the one it was given.
 */
package app.ui.dispatch

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.klarna.KlarnaCategoriesScreenState
import app.klarna.KlarnaPaymentMethodViewEntity
import checkout2.KlarnaMethodId
import checkout2.KlarnaPaymentMethod
import checkout2.Logo
import com.valvotra.modivoapp.component.apperror.AppErrorViewEntityMapper
import errors.toAppError
import java.io.IOException
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.valvotra.modivoapp.StartProgram
import pl.valvotra.modivoapp.StartProgram.Companion.composeRoot

/** The Klarna method list: its rows and their marks, the loading and error states, back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["app.ui.dispatch"])
class KlarnaCategoriesContentTest {
    /**
     * JUnit builds a new test instance for each test, so each test gets its own controller,
     * created here and set up inside the test.
     */
    private val activityController = Robolectric.buildActivity(ComponentActivity::class.java)

    /** The activity goes, and its last frame runs, before the next test's. */
    @After
    fun stop() {
        activityController.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Advances the paused main looper by 200 ms, running the tasks and frames that fall due in
     * that span.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

    /**
     * Matches exact text on merged nodes; first throws when no node matches, so a missing text
     * fails the test at the lookup.
     */
    private fun node(view: View, text: String): SemanticsNode = composeRoot(view)!!.semanticsOwner
        .getAllSemanticsNodes(mergingEnabled = true)
        .first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }

    private fun click(view: View, text: String) {
        node(view, text).config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /**
     * The logo gets light and dark URLs built from the id; a null description leaves the row with
     * only its title, as the first screen check shows.
     */
    private fun method(id: String, title: String, description: String?, selected: Boolean) = KlarnaPaymentMethodViewEntity(
        KlarnaPaymentMethod(KlarnaMethodId(id), title, description, Logo("https://example.com/$id-light.png", "https://example.com/$id-dark.png")),
        selected,
    )

    @Test
    fun rowsReportTheirOwnMethodAndLoadingErrorAndBackBehave() {
        val later = method("pay_later", "Pay later", "In 30 days", selected = true)
        val slices = method("slice_it", "Slice it", null, selected = false)
        val state = mutableStateOf(KlarnaCategoriesScreenState(listOf(later, slices)))
        val loading = mutableStateOf(false)
        val picked = mutableListOf<KlarnaPaymentMethodViewEntity?>()
        var backs = 0
        val activity = activityController.setup().get()
        activity.setContent { KlarnaCategoriesContent.Content(state.value, loading.value, { picked += it }, { backs++ }) }
        settle()
        val view = activity.window.decorView
        // Slice it adds one text only, since its description is null.
        assertEquals(listOf("Back", "Klarna payment method", "Pay later", "In 30 days", "Slice it"), StartProgram.screenText(view))
        // The mark follows each entity's own flag.
        assertEquals(true, node(view, "Pay later").config.getOrNull(SemanticsProperties.Selected))
        assertEquals(false, node(view, "Slice it").config.getOrNull(SemanticsProperties.Selected))

        click(view, "Slice it")
        click(view, "Pay later")
        click(view, "Slice it")
        // Each tap is reported once, in tap order, repeats included.
        assertEquals(listOf(slices, later, slices), picked)
        // A tap only reports: the marks change only with new state.
        assertEquals(false, node(view, "Slice it").config.getOrNull(SemanticsProperties.Selected))

        // No methods: an empty list under the top bar.
        state.value = KlarnaCategoriesScreenState(emptyList())
        settle()
        assertEquals(listOf("Back", "Klarna payment method"), StartProgram.screenText(view))

        // An error shows the error view; its button reports no method (a retry).
        val error = AppErrorViewEntityMapper.create(IOException("down").toAppError())
        // The state carries a row as well as the error, so the check below shows that the error
        // view replaces the rows.
        state.value = KlarnaCategoriesScreenState(listOf(later), error)
        settle()
        val retry = error.buttonText.resolve(activity)
        assertTrue(StartProgram.screenText(view).containsAll(listOf("Klarna payment method", error.title.resolve(activity), retry)))
        assertFalse(StartProgram.screenText(view).contains("Pay later"))
        click(view, retry)
        // The retry reports null as the fourth entry, after the three row taps.
        assertEquals(null, picked.last())
        assertEquals(4, picked.size)

        // Loading wins over the error: only the top bar's texts remain.
        loading.value = true
        settle()
        assertEquals(listOf("Back", "Klarna payment method"), StartProgram.screenText(view))

        // Back still works under the loading state.
        click(view, "Back")
        assertEquals(1, backs)
    }
}
