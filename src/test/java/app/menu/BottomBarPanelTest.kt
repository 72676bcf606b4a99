/*
 * Composes `BottomBarPanel` in a Robolectric activity over the Koin graph from `KoinSetup` and
 * reads it back through semantics. Labels and badges come through `screenText`, while nodes found
 * by test tag give selection state and clicks. The view model comes from Koin and gets its
 * starting tab through `InitItemIntent` before the panel is shown. `onSelectItem` decides whether
 * the screen handles a tap itself (true) or leaves it to the view model, which then opens a
 * destination through the `AppNavigator` bound in Koin.
 */
package app.menu

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.cart5.CartRepository
import app.favourites.FavouriteProductIdStore
import app.pricing.ProductId
import koin.KoinSetup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import parcel.AppNavigator
import pl.jaltavik.PlTestRepositories.Companion.idleUntil
import pl.valvotra.modivoapp.StartProgram
import pl.valvotra.modivoapp.StartProgram.Companion.composeRoot
import bff.calling
import bff.noOp
import designsystem.AppTheme
import org.robolectric.annotation.GraphicsMode

/** The bottom bar shows the view model's tabs with their badges, starts on the view model's tab and reports the tapped ones. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["app.menu"])
class BottomBarPanelTest {

    @After
    fun stop() {
        // Every test starts Koin itself, and Koin refuses a second start, so it is stopped here
        // for the next test.
        stopKoin()
    }

    @Test
    fun theTabsShowTheirBadgesAndTheTappedTabIsReportedAndSelected() {
        startKoin(KoinSetup(RuntimeEnvironment.getApplication(), 1))
        loadKoinModules(module {
            single { noOp<AppNavigator>() }
        })
        val viewModel: BottomBarPanelViewModel = GlobalContext.get().get()
        viewModel.handleIntent(InitItemIntent(BottomBarItemType.CART))
        val tapped = mutableListOf<BottomBarItemType>()
        // Returning false tells the panel the screen did not handle the tap, so the view model
        // also gets it and the selection moves.
        val panel = BottomBarPanel(viewModel, onSelectItem = { tapped += it; false })
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { panel.Content(Modifier) }
        fun idle() = shadowOf(Looper.getMainLooper()).idle()
        fun text() = StartProgram.screenText(activity.window.decorView)
        // Finds the merged node tagged `tag`; `first` throws if that tab is absent.
        fun node(tag: String) = composeRoot(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
        fun selected(tag: String) = node(tag).config.getOrNull(SemanticsProperties.Selected)
        // Each tap idles the looper so selection and recomposition settle before the next check.
        fun tap(tag: String) { node(tag).config[SemanticsActions.OnClick].action!!(); idle() }
        idle()

        // Without a market that has the club there is no club tab; an empty cart and no favourites show no badge.
        assertEquals(listOf("Home", "Search", "Favourites", "Cart"), text())
        // `InitItemIntent(CART)` made the cart tab selected from the start.
        assertEquals(true, selected("bottomMenuCartButton"))

        val store: FavouriteProductIdStore = GlobalContext.get().get()
        store.addFavourite(ProductId("a"))
        store.addFavourite(ProductId("b"))
        GlobalContext.get().get<CartRepository>().quantityFlow.value = 3
        // The store and the cart's quantity flow reach the badges asynchronously, so the test
        // waits until both counts are drawn; each badge then follows its tab's label.
        idleUntil { "2" in text() && "3" in text() }
        assertEquals(listOf("Home", "Search", "Favourites", "2", "Cart", "3"), text())

        tap("bottomMenuSearchButton")
        tap("bottomMenuFavouritesButton")
        // Only tapped tabs are reported, in tap order, and the last one tapped is the selected
        // one.
        assertEquals(listOf(BottomBarItemType.SEARCH, BottomBarItemType.FAVOURITES), tapped)
        assertEquals(true, selected("bottomMenuFavouritesButton"))
        assertEquals(false, selected("bottomMenuCartButton"))
        assertEquals(false, selected("bottomMenuSearchButton"))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aTapTheScreenDoesNotHandleOpensTheTabsDestination() {
        startKoin(KoinSetup(RuntimeEnvironment.getApplication(), 1))
        val opened = mutableListOf<String>()
        loadKoinModules(module {
            // Records the name of every navigator method the view model calls.
            single { calling<AppNavigator> { method, _ -> opened += method.name } }
        })
        val viewModel: BottomBarPanelViewModel = GlobalContext.get().get()
        viewModel.handleIntent(InitItemIntent(BottomBarItemType.SEARCH))
        // The screen handles its own tab (search) and leaves the others to the view model.
        val panel = BottomBarPanel(viewModel, onSelectItem = { it == BottomBarItemType.SEARCH })
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { panel.Content(Modifier) }
        fun tap(tag: String) {
            composeRoot(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
                .first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }.config[SemanticsActions.OnClick].action!!()
            shadowOf(Looper.getMainLooper()).idle()
        }
        shadowOf(Looper.getMainLooper()).idle()

        tap("bottomMenuSearchButton")
        tap("bottomMenuCartButton")
        tap("bottomMenuHomeButton")
        // The search tap was handled by the screen, so only the cart and home taps reach the
        // navigator.
        assertEquals(listOf("openCart", "openHome"), opened)
    }

    @Test
    fun aCountOfAHundredOrMoreShowsAsTheCappedBadge() {
        startKoin(KoinSetup(RuntimeEnvironment.getApplication(), 1))
        loadKoinModules(module { single { noOp<AppNavigator>() } })
        val viewModel: BottomBarPanelViewModel = GlobalContext.get().get()
        viewModel.handleIntent(InitItemIntent(BottomBarItemType.HOME))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { BottomBarPanel(viewModel).Content(Modifier) }
        fun text() = StartProgram.screenText(activity.window.decorView)

        // The design's counter badge stops at "+99".
        GlobalContext.get().get<CartRepository>().quantityFlow.value = 100
        // The cart badge comes after the "Cart" label, so this waits until some text follows it.
        idleUntil { "Cart" in text() && text().last() != "Cart" }
        // A count of 100 is drawn as "+99", not as the number.
        assertEquals(listOf("Home", "Search", "Favourites", "Cart", "+99"), text())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun inTheDarkThemeEveryTabsLabelStandsOutFromTheBar() {
        startKoin(KoinSetup(RuntimeEnvironment.getApplication(), 1))
        loadKoinModules(module { single { noOp<AppNavigator>() } })
        val viewModel: BottomBarPanelViewModel = GlobalContext.get().get()
        viewModel.handleIntent(InitItemIntent(BottomBarItemType.CART))
        val panel = BottomBarPanel(viewModel)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Only this test wraps the panel in `AppTheme`, here with the dark flag.
        activity.setContent { AppTheme(darkTheme = true, providedValues = emptyList()) { panel.Content(Modifier) } }
        shadowOf(Looper.getMainLooper()).idle()
        // The selected tab (Cart) and the unselected ones alike.
        val contrasts = listOf("Home", "Search", "Favourites", "Cart").associateWith { StartProgram.textContrast(activity.window.decorView, it) }
        // Native graphics mode renders real pixels for `textContrast`; each of the four labels,
        // selected or not, must reach a ratio of at least 3.0.
        assertTrue("contrasts $contrasts", contrasts.values.all { it >= 3.0 })
    }
}
