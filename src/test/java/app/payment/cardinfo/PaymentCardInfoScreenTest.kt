/*
 * Renders the card info screen in a bare activity and checks its texts in order, then clicks its
 * only clickable node and expects the back stack to return to "payment". Koin holds a
 * ScreenNavigator and a MainNavigator over the test's controller. It is started before the screen
 * is composed and stopped in finally, so the global context does not carry into other tests.
 */
package app.payment.cardinfo

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.navigation.NavController
import app.navigation.ActivityNavigator
import app.navigation.ScreenNavigator
import app.navigation.destination.MainNavigator
import java.time.Duration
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
import pl.valvotra.modivoapp.StartProgram
import pl.valvotra.modivoapp.StartProgram.Companion.backStackController
import pl.valvotra.modivoapp.StartProgram.Companion.composeRoot

/** The `card_info` route: the card info page in its themed container; "Back" returns to the screen below. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentCardInfoScreenTest {

    @Test
    fun theCardInfoShowsAndBackReturnsToThePaymentScreen() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The routes are given bottom first: the last assertion expects card_info on top, which
        // the click pops to reach payment.
        val controller = backStackController(activity, "payment", "card_info")
        val activityNavigator = object : ActivityNavigator {
            override val navController: NavController = controller
        }
        // MainNavigator takes the ScreenNavigator through get(), so both singles must sit in the
        // same started graph.
        startKoin { modules(module { single { ScreenNavigator(activityNavigator) }; single { MainNavigator(get()) } }) }
        try {
            val screen = PaymentCardInfoScreen()
            activity.setContent { screen.Content() }
            // Idling the main looper runs the pending composition and layout, so the text read
            // below is the first frame's.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(
                listOf("Back", "Card payments", "Paying by card", "Pay for your order with a payment card.",
                    "Saved cards", "Pay with a card you saved before."),
                StartProgram.screenText(activity.window.decorView),
            )
            // single fails the test if the screen holds no clickable node or more than one, so a
            // second clickable element would mean picking this node by its text.
            composeRoot(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
                .single { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
            // The 100 ms idle lets the navigation posted by the click run before the route is
            // read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            assertEquals("payment", controller.currentDestination?.route)
        } finally {
            stopKoin()
        }
    }
}
