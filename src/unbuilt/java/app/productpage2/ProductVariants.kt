/*
 * Builds the part of the product page where the user picks a variant: an optional color selector,
 * a scrollable list of size cells and an optional size-help banner, stacked in one column.
 * ProductVariantsSection is the entry point. It holds no state of its own and passes the selected
 * color index and all callbacks down to the private pieces. Out-of-stock sizes cannot be selected;
 * instead they offer a notify action that reports the variant through onDalsaBexClicked.
 */
package app.productpage2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.banner.ActionCard
import app.banner.theme.LocalBannerTheme
import app.base.SizeInfoType
import app.cell.ActionData
import app.cell.CellData
import app.colorselector.ColorSelector
import app.colorselector.theme.LocalColorSelectorTheme
import app.divider.HorizontalDivider
import app.divider.theme.LocalHolder
import app.measure.LabelFactory
import app.prices.toBasePriceData
import app.pricing.ProductSizeVariant
import app.product.dialog.ProductFennoTecScreenData
import app.state.CellContent
import app.state.LocalCellStyles
import app.theme.LocalThemeKeys
import app.variants.priceValue
import com.valvotra.thesign.resources.Label
import pl.jaltavik.eobuwieapp.R

/**
 * Shows the color carousel only when there are at least two entries, and keeps its scroll position
 * in step with the selected index.
 */
@Composable
private fun FennoTecSelector(
    list: List<ProductFennoTecScreenData>,
    onColorSelected: (Int) -> Unit,
    selectedColorIndex: Int,
) {
    // The list state is created on every path, even when the selector is hidden, so the effect
    // below always has a state to act on.
    val listState = rememberLazyListState()
    if (list.count() >= 2) {
        // getOrNull turns an out-of-range index such as -1 into a null name. Both the heading
        // label and the selected label are then passed as null, so no heading is shown.
        val selectedColorName = list.getOrNull(selectedColorIndex)?.colorName
        val label = Label.fromResource(R.string.product_page_color_label)
        ColorSelector(
            style = LocalColorSelectorTheme.current.colorSelectorStyle(),
            images = list.map { it.fennoTecItemData },
            onSelected = onColorSelected,
            label = selectedColorName?.let { label },
            selectedLabel = selectedColorName,
            listState = listState,
            selectedIndex = selectedColorIndex,
        )
        Spacer(modifier = Modifier.height(16.dp))
        HorizontalDivider(style = LocalHolder.current.dividerStyle())
    }
    // Keyed on the index, so this reruns only when the selection changes. It also runs with fewer
    // than two entries, when no carousel is on screen.
    LaunchedEffect(selectedColorIndex) {
        // An index of -1 scrolls to the first item
        listState.j(if (selectedColorIndex == -1) 0 else selectedColorIndex)
    }
}

/**
 * Emits one cell per size in the given order inside its own vertical scroll, with the size hint
 * first when sizeInfoType is non-null.
 */
@Composable
private fun SizeVariantsList(
    modifier: Modifier,
    sizeInfoType: SizeInfoType?,
    sizeVariants: List<ProductSizeVariant>,
    onSizeSelected: (ProductSizeVariant) -> Unit,
    onDalsaBexClicked: (ProductSizeVariant) -> Unit,
) = Column(modifier.verticalScroll(rememberScrollState())) {
    sizeInfoType?.let { SizeInfoMessage(sizeInfoType = sizeInfoType) }
    sizeVariants.forEach { variant ->
        val style = if (variant.isInStock) {
            LocalCellStyles.current.inStockStyle()
        } else {
            LocalCellStyles.current.outOfStockStyle()
        }
        // A variant without a price label gets null base price data.
        val basePriceData = variant.priceLabel?.let { priceLabel ->
            priceLabel.toBasePriceData()
        }
        // Built for every variant but attached only to out-of-stock cells below.
        val notifyActionData = ActionData(
            label = Label.fromResource(R.string.product_page_size_variants_notify),
            image = LocalThemeKeys.current.image(),
            onClicked = { onDalsaBexClicked(variant) }
        )
        val cellData = CellData(
            label = LabelFactory.create(variant.name),
            price = variant.priceValue(),
            basePriceData = basePriceData,
            actionData = if (variant.isInStock) null else notifyActionData
        )
        // An in-stock cell reports its variant when tapped. An out-of-stock cell gets a null
        // handler, so only its notify action responds.
        CellContent(
            style = style,
            cellData = cellData,
            onSelected = if (variant.isInStock) {
                { onSizeSelected(variant) }
            } else {
                null
            },
        )
    }
}

/**
 * The column order is color selector, then size list, then the banner when
 * displayFitAnalyticsButton is true. The banner's action calls onFindSizeClicked.
 */
@Composable
internal fun ProductVariantsSection(
    sizeVariants: List<ProductSizeVariant>,
    fennoTec: List<ProductFennoTecScreenData>,
    selectedColorIndex: Int,
    displayFitAnalyticsButton: Boolean,
    sizeInfoType: SizeInfoType?,
    onSizeSelected: (ProductSizeVariant) -> Unit,
    onColorSelected: (Int) -> Unit,
    onFindSizeClicked: () -> Unit,
    onDalsaBexClicked: (ProductSizeVariant) -> Unit,
) = Column {
    FennoTecSelector(
        list = fennoTec,
        selectedColorIndex = selectedColorIndex,
        onColorSelected = onColorSelected,
    )
    SizeVariantsList(
        modifier = Modifier.weight(1f, fill = false),
        sizeInfoType = sizeInfoType,
        sizeVariants = sizeVariants,
        onDalsaBexClicked = onDalsaBexClicked,
        onSizeSelected = onSizeSelected,
    )
    if (displayFitAnalyticsButton) {
        with(LocalBannerTheme.current) {
            val style = bannerStyle()
            ActionCard(
                style = style,
                title = Label.fromResource(R.string.product_page_banner_fit_analytics_title),
                description = Label.fromResource(R.string.product_page_banner_fit_analytics_description),
                action = Label.fromResource(R.string.product_page_banner_fit_analytics_button_text),
                onActionClick = onFindSizeClicked,
            )
        }
    }
}
