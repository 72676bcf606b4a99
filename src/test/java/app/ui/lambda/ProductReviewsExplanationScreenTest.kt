/*
 * Builds ProductReviewsExplanationScreen with its args on a running Koin graph made of the app
 * module, the navigation module and an ActivityNavigator backed by a test back stack. It composes
 * the screen in a Robolectric activity and reads from the semantics tree its texts, the HTML's
 * styling, the text colour and the back action. Koin is started inside the test because the
 * navigator module refers to the controller built from the activity. It is stopped in @After.
 */
package app.ui.lambda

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
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontWeight
import androidx.navigation.NavController
import app.navigation.ActivityNavigator
import app.navigation.NavigationModule
import app.navigation.args.withArgs
import com.valvotra.modivoapp.feature.product.productReviewsExplanation.ProductReviewsExplanationScreenArgs
import pl.valvotra.modivoapp.StartProgram.Companion.backStackController
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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

/** The reviews explanation screen shows its title and the HTML text its args hand on, through app.di.AppModules' view model. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["app.ui.lambda"])
class ProductReviewsExplanationScreenTest {

    @After
    fun stop() {
        // Koin's context is global; left running, it would make the next startKoin fail because an
        // application is already started.
        stopKoin()
    }

    @Test
    fun showsTheTitleAndTheHtmlTextAndBackInTheTopBarClosesTheScreen() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The final assertion expects product to be current once back is pressed from this stack.
        val controller = backStackController(activity, "product", "reviews")
        startKoin {
            modules(app.di.AppModules.appModule, NavigationModule.module, module {
                single<ActivityNavigator> { object : ActivityNavigator { override val navController: NavController = controller } }
            })
        }
        val screen = ProductReviewsExplanationScreen()
            .withArgs(ProductReviewsExplanationScreenArgs("<p>Reviews are <b>checked</b>.</p><p>Only buyers write them.</p>"))
        activity.setContent { screen.Content() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        // Each text is trimmed before comparing, so whitespace left at either end by the HTML
        // conversion does not count.
        assertEquals(listOf("Back", "About reviews", "Reviews are checked.\nOnly buyers write them."),
            StartProgram.screenText(activity.window.decorView).map(String::trim))
        // Searches depth-first for the first view that is a ViewRootForTest, checking each child
        // group in order.
        fun root(v: View): ViewRootForTest? = v as? ViewRootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
        // The HTML's <b> stays bold, and the screen's reversed theme (isReversed) draws light text on the light device.
        val body = root(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            .first { it.config.getOrNull(SemanticsProperties.Text)?.singleOrNull()?.text?.startsWith("Reviews") == true }
        val html = body.config[SemanticsProperties.Text].single()
        // The span list must hold exactly one bold span, over the word checked.
        assertEquals(listOf("checked" to FontWeight.Bold), html.spanStyles.map { html.text.substring(it.start, it.end) to it.item.fontWeight })
        val layouts = mutableListOf<TextLayoutResult>()
        // The action fills the given list with the node's layout result, whose input style holds
        // the colour the text is drawn in.
        body.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(layouts)
        assertTrue(layouts.single().layoutInput.style.color.luminance() > 0.5f)
        root(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .first { it.config.getOrNull(SemanticsProperties.Text)?.singleOrNull()?.text == "Back" }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("product", controller.currentDestination?.route)
    }
}
