/*
 * Checks the path from DalvoDorNavigator to the size table screen. Opening the table pushes its
 * route with an encoded SCREEN_ARGS argument. openedScreenArgs decodes it back to the ScreenArgs,
 * which reach SizeTableScreen through a SavedStateHandle. The same encoding is checked when
 * ProductDetailsViewModel handles OpenSizeTableScreen. JUnit makes a new instance per test, so the
 * activity and controller are fresh each time, and each test starts Koin through koin(), which
 * stop tears down.
 */
package app.product2

import app.navigation.args.SCREEN_ARGS_KEY
import android.app.Application
import android.os.Looper
import android.os.Parcel
import android.view.View
import android.view.ViewGroup
import android.util.Base64
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavController
import app.base.ProductDetails
import app.navigation.ActivityNavigator
import app.navigation.NavigationModule
import app.routing.routeBaseName
import app.sizechart.TableColumn
import bff.noOp
import com.valvotra.modivoapp.android.navigation.args.ScreenArgs
import com.valvotra.modivoapp.feature.product.dalvoDor.DalvoDorScreenArgs
import com.valvotra.modivoapp.feature.product.productDetails.ProductDetailsScreenArgs
import dalvoDor.DalvoDorViewModel
import java.util.zip.Inflater
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import parcel.AppNavigator
import pl.valvotra.modivoapp.StartProgram
import pl.valvotra.modivoapp.StartProgram.Companion.backStackController
import productDetails.ProductDetailsViewModel
import productdetails2.OpenSizeTableScreen
import product.measure.DalvoDor
import product.measure.DalvoDorColumn
import product.measure.ProductMeasureInstruction
import product.measure.ProductMeasureInstructionStep
import app.media2.MediaImageLink
import app.media2.ThemeMediaImageItem
import product.sizetable.SizeTableScreen

/** The product pages' navigator opens the size table with its args in the route; the screen shows them, its back closes it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DalvoDorNavigatorTest {

    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    /**
     * This is the same pattern openedScreenArgs expects as the current destination's route.
     */
    private val sizeTableRoute = routeBaseName(SizeTableScreen::class.java) + "/{SCREEN_ARGS}"
    private val controller = backStackController(activity, unvisited = listOf("product", sizeTableRoute))
    /**
     * Two columns of two values each and no measure instruction; the first test adds one with
     * copy.
     */
    private val table = DalvoDor(null, listOf(DalvoDorColumn("EU", listOf("38", "39")), DalvoDorColumn("cm", listOf("24", "24.5"))))

    /** Koin as the program loads it (app.di.AppModules), with the nav controller and an app navigator. */
    private fun koin(): Koin {
        val appNavigator = noOp<AppNavigator>()
        return startKoin {
            modules(app.di.AppModules.appModule, NavigationModule.module, module {
                // The navigator under test reaches the back stack only through this
                // ActivityNavigator, so whatever it pushes lands on this test's controller.
                single<ActivityNavigator> { object : ActivityNavigator { override val navController: NavController = controller } }
                single { appNavigator }
            })
        }.koin
    }

    /**
     * The flags decode the URL-safe alphabet without line breaks or trailing padding, the form a
     * route segment carries.
     */
    private fun decode(text: String): ByteArray = Base64.decode(text, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)

    /** The opened entry's SCREEN_ARGS read as the nav host reads them: Base64 of the deflated Base64 text of a parcelled ScreenArgs. */
    private fun openedScreenArgs(): ScreenArgs {
        // Fails unless the navigator's last push was the size table route.
        val entry = controller.currentBackStackEntry!!
        assertEquals(sizeTableRoute, entry.destination.route)
        val inflater = Inflater().apply { setInput(decode(entry.arguments!!.getString("SCREEN_ARGS")!!)) }
        // The buffer is 64 KiB and inflate is called once, so only that much decompressed text is
        // read.
        val buffer = ByteArray(1 shl 16)
        // Inflating gives the inner Base64 text, which is decoded again into the parcel's bytes.
        // end frees the inflater's native memory.
        val bytes = decode(String(buffer, 0, inflater.inflate(buffer), Charsets.UTF_8).also { inflater.end() })
        // unmarshall leaves the position at the end of the data, so it is reset to 0 before
        // reading.
        val parcel = Parcel.obtain().apply { unmarshall(bytes, 0, bytes.size); setDataPosition(0) }
        // The ScreenArgs class loader lets the parcelled subclass be found. The parcel is recycled
        // once read.
        return parcel.readParcelable<ScreenArgs>(ScreenArgs::class.java.classLoader)!!.also { parcel.recycle() }
    }

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun openDalvoDorPutsTheArgsInTheRouteTheScreenShowsTheirColumnsAndItsBackReturnsToTheProduct() {
        // With a measuring instruction, so that its steps (each a cell with its icon) are drawn too.
        val image = MediaImageLink("", null)
        val steps = listOf(ProductMeasureInstructionStep("Heel", "Stand at the wall", "A"))
        val args = DalvoDorScreenArgs(table.copy(measureInstruction = ProductMeasureInstruction("How", ThemeMediaImageItem(image, image), steps)))
        controller.navigate("product")
        // The navigator comes from Koin, so it uses the graph's ActivityNavigator. "product" is
        // pushed first so that back has a screen to return to.
        koin().get<DalvoDorNavigator>().openDalvoDor(args)

        // The screen reads its args from the SavedStateHandle, so it is filled with the decoded
        // values as the entry's arguments would fill it.
        val screen = SizeTableScreen().apply { savedStateHandle = SavedStateHandle(openedScreenArgs().values) }
        assertEquals(args, screen.args)

        activity.setContent { screen.Content() }
        shadowOf(Looper.getMainLooper()).idle()
        // The view model is found among the activity's store entries; single fails if the screen
        // created no DalvoDorViewModel or more than one.
        val viewModel = activity.viewModelStore.keys().map { activity.viewModelStore[it] }.filterIsInstance<DalvoDorViewModel>().single()
        // Each DalvoDorColumn comes out as a TableColumn with the same header and values.
        assertEquals(listOf(TableColumn("EU", listOf("38", "39")), TableColumn("cm", listOf("24", "24.5"))), viewModel.state.value.dalvoDor)
        assertEquals(args.dalvoDor.measureInstruction, viewModel.state.value.measureInstruction)
        // Its content, ProductMeasurementsScreen: the top bar, the instruction (title, description, each step), then the table.
        assertEquals(listOf("Back", "Size table", "How", "Measure yourself as shown below and compare the results with the table.",
            "A", "Heel", "Stand at the wall", "EU", "38", "39", "cm", "24", "24.5"), StartProgram.screenText(activity.window.decorView))

        // The top bar's back returns to the product.
        fun root(v: View): ViewRootForTest? = v as? ViewRootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
        // root walks the view tree depth first and returns the first ViewRootForTest it meets.
        root(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .first { it.config.getOrNull(SemanticsProperties.Text)?.singleOrNull()?.text == "Back" }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("product", controller.currentDestination?.route)
    }

    @Test
    fun productDetailsSizeTableTapOpensTheSizeTable() {
        // The screen args are passed with parametersOf when the view model is created. The product
        // details hold an empty list.
        val viewModel = koin().get<ProductDetailsViewModel> { parametersOf(ProductDetailsScreenArgs(ProductDetails(arrayListOf()), table)) }

        viewModel.onAction(OpenSizeTableScreen(table))

        // Only the value under SCREEN_ARGS_KEY is compared, while the route check inside
        // openedScreenArgs confirms that the tap pushed the size table.
        assertEquals(DalvoDorScreenArgs(table), openedScreenArgs().values[SCREEN_ARGS_KEY])
    }
}
