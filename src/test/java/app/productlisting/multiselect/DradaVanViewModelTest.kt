/*
 * Resolves the multiselect view model from an isolated Koin application, with the screen args
 * passed as parameters, and checks its initial screen state. It then derives new states with
 * withSearchInputValue and copy, which leaves the view model untouched.
 */
package app.productlisting.multiselect

import android.app.Application
import androidx.compose.ui.text.input.TextFieldValue
import app.filter.FilterId
import app.filter.FilterItemId
import app.filter.FilterItemWithCount
import app.filter.MultiselectSearchFilter
import app.navigation.ActivityNavigator
import bff.noOp
import com.valvotra.modivoapp.feature.productlisting.common.DradaVanScreenArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import parcel.AppNavigator

/** The multiselect filter lists the selected options first, indexes the rest by initial and searches by label. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DradaVanViewModelTest {

    @Test
    fun selectedFirstThenIndexedRestAndSearchByLabel() {
        // koinApplication builds a standalone container rather than the global one, so there is
        // nothing to stop after the test.
        val koin = koinApplication {
            modules(app.navigation5.NavigationModules.module,
                module { single { noOp<ActivityNavigator>() }; single { noOp<AppNavigator>() } })
        }.koin
        // The ids are the lower-case labels, and the counts come from positions 0 to 3, so "4f"
        // has 3.
        val items = listOf("Adidas", "Nike", "puma", "4F").mapIndexed { count, label ->
            FilterItemWithCount(FilterItemId(label.lowercase()), label, count)
        }
        val args = DradaVanScreenArgs(MultiselectSearchFilter(FilterId("brand"), "Brand", true, items), setOf(FilterItemId("nike")))
        val state = koin.get<DradaVanViewModel> { parametersOf(args) }.screenState.value

        assertEquals("Brand", state.title.resolve(RuntimeEnvironment.getApplication()))
        // Nike moves to the front because it is selected, and the others keep their input order.
        assertEquals(listOf("Nike", "Adidas", "puma", "4F"), state.itemStates.map { it.item.label })
        assertEquals(listOf(true, false, false, false), state.itemStates.map { it.isSelected })
        // Adidas indexes to 1 because selected Nike takes position 0; "N" maps to null, and the
        // digit initial gets its own key.
        assertEquals(mapOf("A" to 1, "N" to null, "P" to 2, "4" to 3), state.sectionIndexMap.filterKeys { it in setOf("A", "N", "P", "4") })
        assertEquals(27, state.sectionHeaders.size)
        assertTrue(state.hasSelection)

        // " PU " is trimmed and matched without case, so only "puma" remains.
        assertEquals(listOf("puma"), state.withSearchInputValue(TextFieldValue(" PU ")).itemStates.map { it.item.label })
        // Blank search text filters nothing.
        assertEquals(4, state.withSearchInputValue(TextFieldValue("   ")).itemStates.size)
        // An empty selection set is enough to turn hasSelection false.
        assertFalse(state.copy(selectedItemIds = emptySet()).hasSelection)
    }
}
