/*
 * Draws the product details screen: a top bar, then a scrolling column with an optional size table
 * banner and the product's sections separated by dividers. Tapping the banner wraps its size table
 * in OpenSizeTableScreen and passes that to the callback. The top bar's back click goes to
 * onBackPressed.
 */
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
import pl.jaltavik.eobuwieapp.R
import app.productdetails.ProductDetailsScreenState
import androidx.compose.material3.HorizontalDivider as HorizontalSeparator
import app.ui.theme.LocalThemeTokens
import ui.productdetails.FitAnalyticsBanner
import ui.productdetails.ProductDetailsSectionContent as ProductDetailsSection
import app.button.TopBarWithTitle

@Composable
fun SizeTableScreen(
    screenState: ProductDetailsScreenState,
    callback: (OpenSizeTableScreen) -> Unit,
    onBackPressed: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize().background(LocalThemeTokens.current.colors.surface.background)) {
        ProductDetailsTopBar(onBackPressed)
        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
            val sizeTable = screenState.dalvoDor
            val productDetailsState = screenState.productDetails
            // The banner is shown only when the state holds a size table.
            if (sizeTable != null) {
                FitAnalyticsBanner(sizeTable) { callback(OpenSizeTableScreen(it)) }
            }
            // With three sections, separators follow indices 0 and 1 but not 2. An empty list
            // draws nothing.
            productDetailsState.sections.forEachIndexed { index, state ->
                ProductDetailsSection(state)
                // No separator after the last section
                if (index != (productDetailsState.sections.size - 1)) {
                    HorizontalSeparator(
                        modifier = Modifier.fillMaxWidth(1f),
                        color = LocalThemeTokens.current.colors.divider,
                    )
                }
            }
        }
    }
}

@Composable
fun ProductDetailsTopBar(onBackPressed: () -> Unit) {
    // Actions are hidden and both descriptions are left null. The back click forwards to
    // onBackPressed.
    TopBarWithTitle(
        modifier = null,
        title = stringResource(R.string.product_details_screen_title),
        onBackClick = { onBackPressed() },
        subtitle = null,
        showActions = false,
        menuDescription = null,
        backDescription = null,
    )
}
