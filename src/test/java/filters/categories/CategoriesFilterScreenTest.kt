package filters.categories

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import app.categoriesfilter.CategoriesFilterViewModel
import app.categoriesfilter.RefreshCategories
import app.filter.CategoryAppliedFilter
import app.filter.CategoryItem
import app.filter.CategorySearchFilter
import app.navigation.ActivityNavigator
import app.navigation.ScreenNavigator
import app.navigation.args.withArgs
import app.uuid.IxleraUuid
import bff.noOp
import category.CategoryId
import com.valvotra.modivoapp.feature.productlisting.common.CategoriesFilterScreenArgs
import com.valvotra.modivoapp.feature.productlisting.filter.navResults.CategoriesFilterScreenNavResult
import java.time.Duration
import koin.KoinSetup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import pl.valvotra.modivoapp.StartProgram.Companion.backStackController
import pl.valvotra.modivoapp.StartProgram.Companion.composeRoot

/** The category filter: the tree is walked, one leaf at a time is picked, apply returns it to the listing; clear and back go back without one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["filters.categories"])
class CategoriesFilterScreenTest {

    @After
    fun stop() {
        stopKoin()
    }

    private fun category(id: String, vararg items: CategoryItem) = CategoryItem(CategoryId(id), id, 1, items.isEmpty(), items.toList())

    /** The screen over [filter] with the program's Koin, the back stack at the listing then the filter, its first level laid out. */
    private class Opened(filter: CategorySearchFilter, render: Boolean = false) {
        val activity: ComponentActivity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val controller = backStackController(activity, "listing", "filters_category")
        val activityNavigator = object : ActivityNavigator {
            override val navController: NavController = controller
        }

        init {
            startKoin(KoinSetup(RuntimeEnvironment.getApplication(), 1))
            loadKoinModules(module {
                single<ActivityNavigator> { activityNavigator }
                single { noOp<AppNavigator>() }
                single { IxleraUuid("u1") }
            })
            val screen = CategoriesFilterScreen().withArgs(CategoriesFilterScreenArgs(filter, emptyList(), emptyList(), emptyList(), null))
            // Rendered as the nav host renders it (with the screen's own back handling) or its content alone.
            activity.setContent { if (render) screen.Render() else screen.Content() }
            idle()
            // Nothing on the screen asks for the first level; the listing's tree is laid out as the view model test does.
            ViewModelProvider(activity)[CategoriesFilterViewModel::class.java].handleIntent(RefreshCategories)
            idle()
        }

        // Robolectric draws no frames, so a change that only invalidates (the list's new rows) is measured here, as Compose's test rule does.
        fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); composeRoot(activity.window.decorView)?.measureAndLayoutForTest() }
        fun text() = StartProgram.screenText(activity.window.decorView)
        fun shows(vararg texts: String) = assertTrue(text().toString(), text().containsAll(texts.toList()))
        fun node(text: String, merged: Boolean = true) = composeRoot(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = merged)
            .first { (!merged || SemanticsActions.OnClick in it.config) && it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == text } }
        fun click(text: String) {
            node(text).config[SemanticsActions.OnClick].action!!()
            idle()
        }
    }

    @Test
    fun pickedCategoryIsAppliedAndClearThenBackGoesBackWithout() {
        val filter = CategorySearchFilter(listOf(category("shoes", category("sneakers"), category("boots")), category("bags")))
        with(Opened(filter)) {
            shows("Categories", "shoes", "bags", "Show products")

            // Down into shoes: one leaf at a time; tapping the picked one again drops it.
            click("shoes")
            shows("sneakers", "boots")
            assertFalse(text().toString(), "bags" in text())
            click("sneakers")
            shows("Show products (1)", "Clear")
            click("boots")
            click("boots")
            shows("Show products")
            assertFalse(text().toString(), "Clear" in text())
            click("boots")

            // Back goes up a level, where shoes names the pick; applying returns it to the listing.
            click("Back")
            shows("Categories", "shoes", "boots", "bags")
            click("Show products (1)")
            assertEquals("listing", controller.currentDestination?.route)
            val listing = ScreenNavigator(activityNavigator)
            assertEquals(CategoryAppliedFilter(listOf(CategoryId("boots"))), (listing.consumeResult()?.value as CategoriesFilterScreenNavResult).appliedFilter)

            // Opened again: cleared, the selection is what came in, so back goes back without a result.
            controller.navigate("filters_category")
            click("Clear")
            shows("Show products")
            click("Back")
            assertEquals("listing", controller.currentDestination?.route)
            assertNull(listing.consumeResult()?.value)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun systemBackStepsUpALevelThenCloses() {
        val filter = CategorySearchFilter(listOf(category("shoes", category("sneakers"), category("boots")), category("bags")))
        with(Opened(filter, render = true)) {
            click("shoes")
            assertFalse(text().toString(), "bags" in text())

            // System back in shoes goes up to the first level, as the top bar's back does; at the first level it closes.
            activity.onBackPressedDispatcher.onBackPressed()
            idle()
            assertEquals("filters_category", controller.currentDestination?.route)
            shows("shoes", "bags")
            activity.onBackPressedDispatcher.onBackPressed()
            idle()
            assertEquals("listing", controller.currentDestination?.route)
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aLongCategoryTitleEndsBeforeTheClearButton() {
        val long = "Sneakers and sports shoes for women and girls"
        with(Opened(CategorySearchFilter(listOf(category(long, category("sneakers")), category("bags"))))) {
            // Into the long-named category, where a picked leaf shows Clear at the bar's end beside the category's name.
            click(long)
            click("sneakers")
            val title = node(long, merged = false).boundsInRoot
            val clear = node("Clear", merged = false).boundsInRoot
            assertTrue("title $title, Clear $clear", title.right <= clear.left)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
