/*
 * Drives the add-discount Compose screen in a Robolectric activity against a local HTTP server
 * that records each coupon request body. The screen gets its navigation from Koin: an
 * ActivityNavigator over a back stack of cart then promo_code, plus a no-op AppNavigator. The
 * first test walks empty, refused and accepted codes through the semantics tree, checking the
 * shown text, the recorded bodies and the destination. The second renders the screen in the dark
 * theme and measures text contrast. Each test starts Koin itself, and the After method stops it
 * along with the server.
 */
package discount

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavController
import app.adddiscount.serveCouponCodes
import app.navigation.ActivityNavigator
import app.navigation.ScreenNavigator
import app.navigation.args.withArgs
import bff.noOp
import com.sun.net.httpserver.HttpServer
import com.valvotra.modivoapp.component.appnavigator.AddDiscountNavResult
import com.valvotra.modivoapp.component.appnavigator.AddDiscountScreenArgs
import com.valvotra.modivoapp.component.loginhandler.PostLoginDestination
import java.math.BigDecimal
import java.net.InetSocketAddress
import koin.KoinSetup
import designsystem.AppTheme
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
import org.robolectric.annotation.GraphicsMode
import parcel.AppNavigator
import pl.valvotra.modivoapp.StartProgram
import pl.jaltavik.PlTestRepositories.Companion.idleUntil
import pl.valvotra.modivoapp.StartProgram.Companion.backStackController
import pl.valvotra.modivoapp.StartProgram.Companion.composeRoot

/** The add-discount screen: an empty code shows its error, a refused one the server's message and rules, an accepted one goes back with the cart. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["discount"])
class AddDiscountScreenTest {

    /**
     * Bound to port 0 on loopback, so the system picks a free port for each test instance.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    /**
     * Runs after each test; stopping Koin here lets the next test call startKoin again.
     */
    @After
    fun stop() {
        stopKoin()
        server.stop(0)
    }

    @Test
    fun codesAreCheckedAndAnAcceptedOneGoesBackWithTheCart() {
        val codes = mutableListOf<String>()
        // Appends each coupon request body to codes; the two quoted strings are the rules shown
        // once a code is refused.
        serveCouponCodes(server, codes, """"Minimum 100 PLN","Not on sale items"""")
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val controller = backStackController(activity, "cart", "promo_code")
        val activityNavigator = object : ActivityNavigator {
            override val navController: NavController = controller
        }
        // Starts Koin with KoinSetup; the modules loaded next supply the navigation so the screen
        // moves along this controller and AppNavigator calls do nothing.
        startKoin(KoinSetup(app, 1))
        loadKoinModules(module { single<ActivityNavigator> { activityNavigator }; single { noOp<AppNavigator>() } })
        val screen = AddDiscountScreen().withArgs(AddDiscountScreenArgs(PostLoginDestination.Home))
        activity.setContent { screen.Content() }

        // Lookups over the merged semantics tree. field is the first node that accepts text, and
        // click runs the action of the first clickable node whose text matches exactly, so a later
        // element with the same text is not reached.
        fun text() = StartProgram.screenText(activity.window.decorView)
        fun nodes() = composeRoot(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        fun field() = nodes().first { SemanticsActions.SetText in it.config }.config
        fun click(text: String) = nodes().first { SemanticsActions.OnClick in it.config &&
            it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }.config[SemanticsActions.OnClick].action!!()
        // Runs pending main-looper work so the first composition is on screen before anything is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(text().containsAll(listOf("Discount code", "Add a discount code", "Code", "Apply")))

        // No code: the field shows its error, nothing is sent.
        click("Apply")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("Enter a discount code" in text())
        // An empty field is rejected before any request, so the server records nothing.
        assertEquals(emptyList<String>(), codes)

        // A refused code: the server's message under the field, its rules in the box below.
        field()[SemanticsActions.SetText].action!!(AnnotatedString("BAD"))
        shadowOf(Looper.getMainLooper()).idle()
        // Typing clears the empty-field error before Apply is pressed again.
        assertTrue("Enter a discount code" !in text())
        click("Apply")
        // The reply is handled off the main thread, so this polls until the server's message shows
        // instead of idling once.
        idleUntil { "This code cannot be used" in text() }
        assertEquals(listOf("""{"couponCode":"BAD"}"""), codes)
        assertTrue(text().containsAll(listOf("BAD", "This code cannot be used", "Code rules", "Minimum 100 PLN\nNot on sale items")))
        // A refused code keeps the screen open on promo_code.
        assertEquals("promo_code", controller.currentDestination?.route)

        // An accepted code, sent with the keyboard's Done key, goes back to the cart with the new prices.
        field()[SemanticsActions.SetText].action!!(AnnotatedString("GOOD"))
        shadowOf(Looper.getMainLooper()).idle()
        // Fires the field's IME action, the Done key path, instead of the Apply button.
        field()[SemanticsActions.OnImeAction].action!!()
        idleUntil { controller.currentDestination?.route == "cart" }
        assertEquals("""{"couponCode":"GOOD"}""", codes.last())
        assertEquals("cart", controller.currentDestination?.route)
        // The screen leaves an AddDiscountNavResult for the cart; its cart response carries the
        // price the server returned for the accepted code.
        val result = ScreenNavigator(activityNavigator).consumeResult()?.value as AddDiscountNavResult
        assertEquals(BigDecimal("250.50"), result.cartResponse.priceCart?.price?.value)
        // Drains work queued by the navigation before the After method stops Koin and the server.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun inTheDarkThemeTheFormsTextStandsOutFromWhatIsDrawnUnderIt() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val controller = backStackController(activity, "cart", "promo_code")
        startKoin(KoinSetup(RuntimeEnvironment.getApplication(), 1))
        loadKoinModules(module {
            single<ActivityNavigator> { object : ActivityNavigator { override val navController: NavController = controller } }
            single { noOp<AppNavigator>() }
        })
        val screen = AddDiscountScreen().withArgs(AddDiscountScreenArgs(PostLoginDestination.Home))
        // In the app's theme with the dark flag, as MainActivity composes it once Dark is picked.
        activity.setContent { AppTheme(darkTheme = true, providedValues = emptyList()) { screen.Content() } }
        shadowOf(Looper.getMainLooper()).idle()
        // The top bar's Back, the field's label and the button's text.
        val contrasts = listOf("Back", "Code", "Apply").associateWith { StartProgram.textContrast(activity.window.decorView, it) }
        // Each of the three texts must reach a contrast of at least 3.0; the failure message lists
        // every measured value.
        assertTrue("contrasts $contrasts", contrasts.values.all { it >= 3.0 })
    }
}
