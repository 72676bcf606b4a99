package app.payment.cardinfo

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getAllSemanticsNodes
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.valvotra.modivoapp.StartProgram

/** The card info page: the bar's title over two titled sections; each "Back" press goes back once. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CardInfoScreenTest {

    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }

    @Test
    fun theSectionsShowUnderTheBarAndBackGoesBack() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var backPresses = 0
        activity.setContent { CardInfoScreen { backPresses++ } }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(
            listOf("Back", "Card payments", "Paying by card", "Pay for your order with a payment card.",
                "Saved cards", "Pay with a card you saved before."),
            StartProgram.screenText(activity.window.decorView),
        )
        val back = composeRoot(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .single { SemanticsActions.OnClick in it.config }
        repeat(2) { back.config[SemanticsActions.OnClick].action!!() }
        assertEquals(2, backPresses)
    }
}
