package app.filter.range

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.navigation.NavController
import app.filter.FilterId
import app.filter.RangeAppliedFilter
import app.filter.RangeSearchFilter
import app.navigation.ActivityNavigator
import app.navigation.ScreenNavigator
import app.productlisting.filters.ApplyRangeFilter
import app.productlisting.filters.ConfirmRangeFilter
import app.productlisting.filters.OnRangeValueChangeFinished
import app.productlisting.filters.OnRangeValueChanged
import app.productlisting.filters.ResetRangeFilter
import bff.noOp
import com.valvotra.modivoapp.feature.productlisting.common.RangeScreenFilterArgs
import com.valvotra.modivoapp.feature.productlisting.filter.navResults.RangeFilterScreenNavResult
import pl.valvotra.modivoapp.StartProgram.Companion.backStackController
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import parcel.AppNavigator

/**
 * The price range screen shows the dragged bounds, returns a changed range, returns nothing for
 * an unchanged one, and a reset to the full range clears the applied one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RangeFilterViewModelTest {

    @Test
    fun aChangedRangeComesBackUnchangedGoesBackEmptyAndAResetClearsIt() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val controller = backStackController(activity, "listing", unvisited = listOf("filters"))
        val activityNavigator = object : ActivityNavigator {
            override val navController: NavController = controller
        }
        val appNavigator = noOp<AppNavigator>()
        val koin = koinApplication {
            modules(app.navigation5.NavigationModules.module, module { single<ActivityNavigator> { activityNavigator }; single { appNavigator } })
        }.koin
        val price = FilterId("price")
        val filter = RangeSearchFilter(price, "Price", BigDecimal("9.99"), BigDecimal("500.50"), 2, "zł")
        val listing = ScreenNavigator(activityNavigator)
        fun open(applied: RangeAppliedFilter?) =
            koin.get<RangeFilterViewModel> { parametersOf(RangeScreenFilterArgs(filter, applied)) }.also { controller.navigate("filters") }
        fun shown(viewModel: RangeFilterViewModel) = viewModel.state.value.rangePickerData.let {
            it.minValue.formattedValue.text to it.maxValue.formattedValue.text
        }

        // Nothing applied: the full range shows; a drag shows its values, the finished drag is returned.
        val viewModel = open(null)
        assertEquals("9.99 zł" to "500.50 zł", shown(viewModel))
        viewModel.handleIntent(OnRangeValueChanged(50f to 200f))
        assertEquals("50.00 zł" to "200.00 zł", shown(viewModel))
        // A fractional bound is returned as the field shows it (whole units, cut as toLong cuts).
        viewModel.handleIntent(OnRangeValueChangeFinished(49.9f to 200f))
        assertEquals("49.00 zł" to "200.00 zł", shown(viewModel))
        viewModel.handleIntent(ApplyRangeFilter)
        assertEquals("listing", controller.currentDestination?.route)
        assertEquals(
            RangeAppliedFilter(price, BigDecimal(49), BigDecimal(200)),
            (listing.consumeResult()?.value as RangeFilterScreenNavResult).appliedFilter,
        )

        // The applied range left as it is: back returns nothing.
        val applied = RangeAppliedFilter(price, BigDecimal(50), BigDecimal(200))
        open(applied).run {
            assertEquals(1, state.value.selectedItemsCount)
            handleIntent(ConfirmRangeFilter)
        }
        assertNull(listing.consumeResult()?.value)

        // A reset to the full range clears the applied range (no bounds).
        open(applied).run {
            handleIntent(ResetRangeFilter)
            assertEquals(null, state.value.selectedItemsCount)
            handleIntent(ApplyRangeFilter)
        }
        assertEquals(
            RangeAppliedFilter(price, null, null),
            (listing.consumeResult()?.value as RangeFilterScreenNavResult).appliedFilter,
        )

        // The full range confirmed as the fields show it (9.99, 500.50): the upper bound rounds up as the full range's does,
        // so nothing comes back (cut to 500, it dropped the dearest products).
        open(null).run {
            handleIntent(OnRangeValueChangeFinished(9.99f to 500.5f))
            assertEquals("9.00 zł" to "501.00 zł", shown(this))
            handleIntent(ApplyRangeFilter)
        }
        assertNull(listing.consumeResult()?.value)
        // Nothing is left queued on the main looper, where a later test's Compose would wait for it.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
