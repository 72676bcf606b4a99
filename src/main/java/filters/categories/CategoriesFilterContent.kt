/*
 * Draws the categories filter screen from a CategoriesFilterScreenState and reports every user
 * action by passing a CategoriesFilterIntent to the given callback. CategoriesFilterScreenBody
 * puts a top bar above exactly one of three bodies: an error view, loading placeholders, or the
 * category list with an apply button. Apart from remembered scroll and list positions, everything
 * shown comes from the arguments.
 */
package filters.categories

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.button.LargeButton
import app.button.TopBarWithTitle
import app.categoriesfilter.CategoriesFilterIntent
import app.filters.CategoriesFilterScreenState
import button.ButtonState
import app.apperror.AppErrorView
import androidx.compose.foundation.lazy.LazyColumn
import pl.jaltavik.eobuwieapp.R
import placeholders.PlaceholderBlock
import androidx.compose.ui.res.stringResource
import theme.LoadingPlaceholderStyle
import androidx.compose.material3.HorizontalDivider

object CategoriesFilterContent {

    @JvmStatic
    @Composable
    fun CategoriesFilterScreenBody(
        state: CategoriesFilterScreenState,
        modifier: Boolean,
        callback: (CategoriesFilterIntent) -> Unit,
    ) {
        val x = Modifier.fillMaxSize()
        Column(modifier = x) {
            // clearText stays null unless showClearFiltersButton is set, so the top bar gets a
            // clear label only when the state asks for one.
            val clearText =
                if (state.showClearFiltersButton) stringResource(R.string.filters_screen_clear_button_text) else null
            // The clear action sends Clear and the back action sends Back.
            TopBarWithTitle(
                null,
                state.title.resolveComposable(),
                null,
                null,
                clearText,
                { callback(CategoriesFilterIntent.Clear) },
                { callback(CategoriesFilterIntent.Back) },
                false,
                null,
                null,
            )
            // An error entity takes priority over both other bodies, even when the modifier flag
            // is true, and its primary action sends Back.
            val v = state.appErrorViewEntity
            if (v != null) {
                AppErrorView(
                    viewEntity = v,
                    onPrimaryClick = { callback(CategoriesFilterIntent.Back) },
                )
            } else if (modifier) {
                LoadingPlaceholders()
            } else {
                // Apply can only be sent from this branch, never while the error view or the
                // placeholders are shown.
                FilterList(state, callback)
                ApplyButton(state) { callback(CategoriesFilterIntent.Apply) }
            }
        }
    }

    @JvmStatic
    @Composable
    fun LoadingPlaceholders() {
        val modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState())
        Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
            // This draws five rows of 64 dp, each followed by a divider, so about 320 dp in all.
            // The index is not used.
            repeat(5) { index: Int ->
                Separator()
                HorizontalDivider(color = LoadingPlaceholderStyle.current.dividerColor())
            }
        }
    }

    @JvmStatic
    @Composable
    fun Separator() {
        // The 28 dp bar is centred in the 64 dp row and inset 16 dp on each side.
        val modifier = Modifier.height(64.dp).fillMaxWidth()
        Box(modifier = modifier, contentAlignment = Alignment.Center) {
            PlaceholderBlock(
                Modifier.padding(horizontal = 16.dp).height(28.dp).fillMaxWidth(),
            )
        }
    }

    @JvmStatic
    @Composable
    fun ColumnScope.FilterList(
        state: CategoriesFilterScreenState,
        callback: (CategoriesFilterIntent) -> Unit,
    ) {
        val listState = rememberLazyListState()
        // weight(1f) gives the list all the height the column has left, so the apply button placed
        // after it stays at the bottom.
        Box(modifier = Modifier.weight(1f)) {
            LazyColumn(
                state = listState,
            ) { categoryItems(state, callback) }
        }
    }

    @JvmStatic
    @Composable
    fun ApplyButton(
        state: CategoriesFilterScreenState,
        callback: () -> Unit,
    ) {
        val base = stringResource(R.string.categories_filter_screen_button_bar_text)
        // When selectedItemsCount is 3, the label is the base text followed by (3). Null leaves
        // the plain text, and 0 still shows (0).
        val label = if (state.selectedItemsCount != null) "$base (${state.selectedItemsCount})" else base
        Box(modifier = Modifier.fillMaxWidth()) {
            LargeButton(
                callback,
                label,
                ButtonState.ACTIVE,
                Modifier,
            ) {}
        }
    }
}
