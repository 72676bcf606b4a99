/*
 * Builds a standalone Koin application from the navigation module with a real NavController from
 * backStackController. It takes the view model with screen args and navigates to the filters
 * route, so the screen sits on top of the listing. A ScreenNavigator on the same controller reads
 * whatever result the screen left for the listing after it pops. The second test calls the
 * selection-to-tree function directly on a filter nested four levels deep.
 */
package app.action

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.navigation.NavController
import app.filter.AggregatedAppliedFilter
import app.filter.AggregatedSearchFilter
import app.filter.DetailedFilterItem
import app.filter.FilterId
import app.filter.FilterItem
import app.filter.FilterItemId
import app.navigation.ActivityNavigator
import app.navigation.ScreenNavigator
import app.sizefilter.SizeFilterDisplayType
import bff.noOp
import com.valvotra.modivoapp.feature.productlisting.common.AggregatedFilterScreenArgs
import com.valvotra.modivoapp.feature.productlisting.filter.navResults.AggregatedFilterScreenNavResult
import pl.valvotra.modivoapp.StartProgram.Companion.backStackController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import parcel.AppNavigator

/** The aggregated filter screen returns the changed selection as an applied filter tree, and nothing when unchanged. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AggregatedFilterViewModelTest {

    /**
     * The id doubles as the label; children and detailed are the two lists of items under this
     * one.
     */
    private fun item(id: String, children: List<DetailedFilterItem> = emptyList(), detailed: List<DetailedFilterItem> = emptyList()) =
        DetailedFilterItem(FilterItemId(id), id, children, detailed)

    @Test
    fun changedSelectionComesBackAsTreeUnchangedGoesBackEmpty() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The controller starts on "listing" with "filters" registered but not yet visited, so
        // navigating there and popping back can be checked by route.
        val controller = backStackController(activity, "listing", unvisited = listOf("filters"))
        val activityNavigator = object : ActivityNavigator {
            override val navController: NavController = controller
        }
        val appNavigator = noOp<AppNavigator>()
        // koinApplication builds a graph without touching the global context, so this test needs
        // no stopKoin.
        val koin = koinApplication {
            modules(app.navigation5.NavigationModules.module, module { single<ActivityNavigator> { activityNavigator }; single { appNavigator } })
        }.koin
        val sizes = FilterId("sizes")
        val filter = AggregatedSearchFilter(sizes, "Size", listOf(
            item("shoes", listOf(item("38"), item("39")), listOf(item("38.5"))),
            item("clothes", listOf(item("S"), item("M"))),
        ))
        // Size 38 under shoes starts out applied, which the view model takes as the initial
        // selection.
        val args = AggregatedFilterScreenArgs(filter, AggregatedAppliedFilter(sizes, listOf(FilterItem(FilterItemId("shoes"), listOf(FilterItem(FilterItemId("38"), emptyList()))))))
        val listing = ScreenNavigator(activityNavigator)
        // Each call creates a fresh view model from the same args and pushes the filters route on
        // top of the listing.
        fun open() = koin.get<AggregatedFilterViewModel> { parametersOf(args) }.also { controller.navigate("filters") }

        val viewModel = open()
        val shoes = viewModel.state.value.items[0]
        assertEquals(listOf(FilterItemId("38")), viewModel.state.value.selectedItemsIds)
        // number counts the selected items under shoes: one, for 38.
        assertEquals(1, shoes.number)
        // Selects 39, deselects 38 and selects the detailed 38.5, which leaves 39 and 38.5 chosen.
        viewModel.handleIntent(OnItemClick(true, shoes.childItems[1]))
        viewModel.handleIntent(OnItemClick(false, shoes.childItems[0]))
        viewModel.handleIntent(OnItemClick(true, shoes.detailedChildItems[0]))
        viewModel.handleIntent(OnComplexityChanged(SizeFilterDisplayType.Detailed, shoes.id))
        assertEquals(mapOf(shoes.id to SizeFilterDisplayType.Detailed), viewModel.state.value.selectedComplexities)
        viewModel.handleIntent(ApplyFilters)
        // Applying pops back to the listing.
        assertEquals("listing", controller.currentDestination?.route)
        // The applied tree lists 39, then 38.5, under shoes; clothes has nothing chosen and is
        // left out.
        assertEquals(
            AggregatedAppliedFilter(sizes, listOf(FilterItem(FilterItemId("shoes"),
                listOf(FilterItem(FilterItemId("39"), emptyList()), FilterItem(FilterItemId("38.5"), emptyList()))))),
            (listing.consumeResult()?.value as AggregatedFilterScreenNavResult).appliedFilter
        )

        // The same selection as applied: back returns no filter.
        open().handleIntent(BackPressed)
        assertEquals("listing", controller.currentDestination?.route)
        // Nothing changed, so no result is left even though the screen popped.
        assertNull(listing.consumeResult()?.value)

        // Clearing drops every root, so an empty applied filter comes back.
        open().run {
            handleIntent(ClearAllFilters)
            handleIntent(ApplyFilters)
        }
        // The filter id is kept with an empty list of roots, so the listing still learns which
        // filter was cleared.
        assertEquals(AggregatedAppliedFilter(sizes, emptyList()), (listing.consumeResult()?.value as AggregatedFilterScreenNavResult).appliedFilter)
    }

    @Test
    fun aLeafSelectedBelowUnselectedItemsStaysInTheAppliedTree() {
        val sizes = FilterId("sizes")
        val filter = AggregatedSearchFilter(sizes, "Size", listOf(item("shoes", listOf(item("eu", listOf(item("adult", listOf(item("38"), item("39")))))))))
        fun node(id: String, vararg children: FilterItem) = FilterItem(FilterItemId(id), children.toList())
        // Only 39 is selected, yet each of its ancestors is kept on the path to it, and its
        // sibling 38 is left out.
        assertEquals(
            AggregatedAppliedFilter(sizes, listOf(node("shoes", node("eu", node("adult", node("39")))))),
            app.filter.selection.filterTree(listOf(FilterItemId("39")), filter)
        )
    }
}
