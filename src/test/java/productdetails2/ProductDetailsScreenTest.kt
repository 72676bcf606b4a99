/*
 * Drives the product details screen in a Robolectric ComponentActivity with the program's Koin
 * modules, a NavController-backed back stack and a no-op app navigator, then reads the semantics
 * tree and the controller's current route. Each test sets up its activity, starts Koin, navigates
 * to "details" and only then composes the screen. stop() destroys the activity, drains the main
 * looper and stops Koin, so the next test's startKoin finds no running context. settle() and
 * click() advance fake time by 200 ms so recomposition and navigation land before any assertion;
 * the second test also records which image paths a local server is asked for.
 */
package productdetails2

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavController
import app.base.ImageEntry
import app.base.ImageSectionItem
import app.base.LabelEntry
import app.base.LabelSectionItem
import app.base.ProductDetails
import app.base.ProductDetailsSection
import app.media2.MediaImageLink
import app.media2.ThemeMediaImageItem
import app.navigation.ActivityNavigator
import app.navigation.NavigationModule
import app.navigation.args.withArgs
import app.routing.routeBaseName
import bff.pathRecorder
import bff.noOp
import designsystem.AppTheme
import java.util.Collections
import pl.jaltavik.PlTestRepositories.Companion.idleUntil
import com.valvotra.modivoapp.feature.product.productDetails.ProductDetailsScreenArgs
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
import pl.valvotra.modivoapp.StartProgram.Companion.backStackController
import pl.valvotra.modivoapp.StartProgram.Companion.composeRoot
import product.measure.DalvoDor
import product.measure.DalvoDorColumn
import product.sizetable.SizeTableScreen

/**
 * The product details screen with its view model from the program's Koin (`app.di.AppModules`): it
 * draws its args' sections and size banner, the banner opens the size table, back returns.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["productdetails2", "ui.productdetails"])
class ProductDetailsScreenTest {
    /**
     * JUnit makes a fresh instance for each test, so each test sets up and destroys its own
     * activity through this controller.
     */
    private val activityController = Robolectric.buildActivity(ComponentActivity::class.java)
    /**
     * The size table's route pattern, its base route name plus the SCREEN_ARGS placeholder; the
     * first test registers it as a destination and compares the current route with it after the
     * banner tap.
     */
    private val sizeTableRoute = routeBaseName(SizeTableScreen::class.java) + "/{SCREEN_ARGS}"

    @After
    fun stop() {
        // The activity goes first and the looper is drained next, so work posted by the teardown
        // runs while Koin is still up; stopKoin has to come last.
        activityController.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        stopKoin()
    }

    /**
     * Runs main-looper tasks due within the next 200 ms of fake time, which a plain idle() would
     * leave waiting if they were posted with a delay.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

    private fun click(view: View, text: String) {
        // Finds the first merged semantics node whose text list holds exactly [text] and calls its
        // click action. With merging on, a button's label sits on the clickable node itself.
        // first() throws when no node matches, and the !! calls fail when there is no Compose root
        // or no click action.
        composeRoot(view)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    @Test
    fun showsTheProductsSectionsOpensItsSizeTableAndGoesBack() {
        val activity = activityController.setup().get()
        // The back stack starts at "product"; "details" and the size table route are registered
        // but not yet visited, so popping from details lands on "product".
        val controller = backStackController(activity, "product", unvisited = listOf("details", sizeTableRoute))
        startKoin {
            modules(app.di.AppModules.appModule, NavigationModule.module, module {
                // Binding the navigator to the test's controller makes the screen's navigation
                // visible through controller.currentDestination.
                single<ActivityNavigator> { object : ActivityNavigator { override val navController: NavController = controller } }
                single { noOp<AppNavigator>() }
            })
        }
        // One EU column with two sizes; only the table's presence matters here, since it turns on
        // the size banner.
        val table = DalvoDor(null, listOf(DalvoDorColumn("EU", listOf("38", "39"))))
        val details = ProductDetails(
            arrayListOf(
                ProductDetailsSection("Material", null, arrayListOf(LabelEntry(LabelSectionItem("Upper", "Leather")))),
                ProductDetailsSection("Sole", null, arrayListOf(LabelEntry(LabelSectionItem("Outsole", "Rubber")))),
            ),
        )
        val withTable = ProductDetailsScreen().withArgs(ProductDetailsScreenArgs(details, table))
        // Navigating before setContent puts "details" above "product", so the later Back tap has
        // somewhere to pop to.
        controller.navigate("details")
        activity.setContent { withTable.Content() }
        settle()
        val view = activity.window.decorView
        // Reading order: the top bar, the banner's three texts, then each section title followed
        // by its items, with a label item drawn as "label: value".
        assertEquals(
            listOf(
                "Back", "Product details",
                "Not sure about your size?", "Check the size table to find the right fit.", "Find my size",
                "Material", "Upper: Leather", "Sole", "Outsole: Rubber",
            ),
            StartProgram.screenText(view),
        )

        // The banner button moves the controller to the size table route.
        click(view, "Find my size")
        assertEquals(sizeTableRoute, controller.currentDestination?.route)
        // Pops the size table by hand; the composed content stays the details screen, so its Back
        // can be tapped next and pops to "product".
        controller.popBackStack()
        click(view, "Back")
        assertEquals("product", controller.currentDestination?.route)
    }

    /** In the dark theme an image row fetches its item's dark variant, not the light one. */
    @Test
    fun inTheDarkThemeAnImageRowLoadsItsDarkVariant() {
        // The server's handler runs on its own thread, so the recorded paths go into a
        // synchronized list.
        val requested = Collections.synchronizedList(mutableListOf<String>())
        val server = pathRecorder(requested)
        // The server is stopped in the finally block, so a failing assertion does not leave its
        // port bound.
        try {
            // Image links use the loopback server's port, so the image loader's request reaches
            // the recorder.
            val base = "http://127.0.0.1:${server.address.port}"
            val activity = activityController.setup().get()
            val controller = backStackController(activity, "product", unvisited = listOf("details"))
            startKoin {
                modules(app.di.AppModules.appModule, NavigationModule.module, module {
                    single<ActivityNavigator> { object : ActivityNavigator { override val navController: NavController = controller } }
                    single { noOp<AppNavigator>() }
                })
            }
            // Light and dark links differ only in file name, so the recorded path shows which
            // variant the row chose.
            val care = ThemeMediaImageItem(MediaImageLink("$base/care-light.png", null), MediaImageLink("$base/care-dark.png", null))
            val details = ProductDetails(
                arrayListOf(ProductDetailsSection("Care", null, arrayListOf(ImageEntry(ImageSectionItem(care, "Hand wash"))))),
            )
            val screen = ProductDetailsScreen().withArgs(ProductDetailsScreenArgs(details, null))
            controller.navigate("details")
            // darkTheme = true is the only difference from a light run; it makes the row pick the
            // dark link.
            activity.setContent { AppTheme(darkTheme = true, providedValues = emptyList()) { screen.Content() } }
            settle()
            // The request arrives on the server thread, so the test polls until one is recorded,
            // then settles once more so that a second request, such as the light one, would also
            // appear in the exact-list check.
            idleUntil { requested.isNotEmpty() }
            settle()
            assertEquals(listOf("/care-dark.png"), requested.toList())
        } finally {
            server.stop(0)
        }
    }
}
