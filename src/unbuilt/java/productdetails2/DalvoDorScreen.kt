package productdetails2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import colors.LocalColorScheme
import pl.jaltavik.eobuwieapp.R
import screenstate.ProductInformationScreenState
import app.base.ProductDetailsSection
import sections.ProductSizeTableSection
import separator.HorizontalSeparator
import theme.LocalDividerColors
import topbar.TopBar
import app.button.TopBarStyle

@Composable
fun SizeTableScreen(
    screenState: ProductInformationScreenState,
    callback: (OpenSizeTableScreen) -> Unit,
    onBackPressed: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize().background(LocalColorScheme.current.background)) {
        ProductDetailsTopBar(onBackPressed)
        // Only the content scrolls; the top bar stays fixed above it.
        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
            val sizeTable = screenState.sizeTable
            val productDetailsState = screenState.productDetailsState
            // The size table section is shown only when a table exists, and it always comes before
            // the detail sections.
            if (sizeTable != null) {
                ProductSizeTableSection(sizeTable, callback)
            }
            // With n items, n−1 separators are drawn, one between each pair; an empty list draws
            // nothing.
            productDetailsState.items.forEachIndexed { index, state ->
                ProductDetailsSection(state)
                // No separator after the last section
                if (index != (productDetailsState.items.size - 1)) {
                    HorizontalSeparator(
                        modifier = Modifier.fillMaxWidth(1f),
                        color = LocalDividerColors.current.divider(),
                    )
                }
            }
        }
    }
}

@Composable
fun ProductDetailsTopBar(onBackPressed: () -> Unit) {
    TopBar(
        style = TopBarStyle.BASIC,
        navigationIcon = null,
        title = stringResource(R.string.product_details_screen_title),
        onNavigationButtonClick = { onBackPressed() },
        onTitleClick = null,
        drawDivider = false,
    )
}
