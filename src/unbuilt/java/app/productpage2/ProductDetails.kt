/*
 * Draws the product page's info block: a strip of colour badges and recent swatches, then title
 * and brand, an optional currency toggle, the price and a link to further offers. ProductInfo is
 * the entry point and calls the other composables in top-to-bottom order inside one Box. The
 * colour strip is aligned to the Box's top-start, and the Column below it is pushed down by a top
 * padding so the two do not overlap. A shared ProductPageScreenState controls loading, whether
 * badges, title and brand react to clicks (showFennoTec) and which currency is selected. User
 * actions leave only through the passed callbacks, and null texts or prices draw fixed-height
 * Dividers or a placeholder in their place.
 */
package app.productpage2

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import badge.Badge
import badge.LocalBadgeStyles
import colorswatch.LocalSwatchesStyles
import colorswatch.SwatchesRow
import components.ClickableText
import components.Text
import app.net.SegmentedControl
import app.progress.AdoptedCurrency
import localization.stringResource
import mappers.parseHexColor
import modifiers.clickable
import money.Currency
import pl.jaltavik.eobuwieapp.R
import app.pricing.PriceLabel
import pricing.LocalPriceLabelStyles
import pricing.PriceData
import product.ProductColorVariant
import app.pricing.ProductSizeVariant
import product.resolveLabel
import app.offer.ProductPageScreenState
import segmentedcontrol.LocalSegmentedControlStyles
import segmentedcontrol.SegmentSelection.LEFT_SEGMENT_SELECTED
import segmentedcontrol.SegmentSelection.RIGHT_SEGMENT_SELECTED
import app.callbacks.Divider
import app.ui.theme.LocalThemeTokens

@Composable
fun ProductInfo(
    modifier: Modifier = Modifier,
    screenState: ProductPageScreenState,
    title: String?,
    brandName: String?,
    fennoTec: List<ProductColorVariant>?,
    recentlyUsedSwatches: List<ProductColorVariant>?,
    priceData: PriceData?,
    activeProductSizeVariant: ProductSizeVariant?,
    clickColorSwatchesAction: () -> Unit,
    onShowOffersClicked: () -> Unit,
    onBrandNameCLick: () -> Unit,
    onAdoptedCurrencyClicked: (rightSegmented: Boolean) -> Unit
) {
    Box(
        Modifier
            .fillMaxWidth()
            .background(LocalThemeTokens.current.currentColorScheme().surface.primary, RectangleShape)
    ) {
        Box(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = LocalThemeTokens.current.currentSpacing().medium)
        ) {
            // A list with one entry counts as having no swatches. For example, size 1 gives false,
            // so SwatchesRow is skipped and the top padding may shrink to the large spacing.
            val hasRecentlyUsedSwatches = recentlyUsedSwatches != null && recentlyUsedSwatches.size > 1
            if (screenState.isLoading) {
                // While loading, a 20dp Divider at 10dp from the top fills the space of the 40dp
                // colour strip.
                Divider(
                    Modifier
                        .padding(top = 10.dp)
                        .fillMaxWidth()
                        .height(20.dp)
                )
            } else {
                // ProductColors is a BoxScope extension so it can align itself to this Box. It
                // receives a plain Modifier, not this function's modifier parameter.
                ProductColors(
                    Modifier, screenState, fennoTec,
                    recentlyUsedSwatches, hasRecentlyUsedSwatches, clickColorSwatchesAction
                )
            }

            // The top offset depends on whether a colour row or its placeholder is drawn above.
            val topPadding = if (fennoTec.isNullOrEmpty() && !hasRecentlyUsedSwatches && !screenState.isLoading) {
                // The large spacing is used only when the colour strip draws nothing: no badges,
                // fewer than two recent swatches, and not loading.
                LocalThemeTokens.current.currentSpacing().large
            } else {
                // 40dp equals the fixed height of ProductColors' outer Row, so the Column starts
                // just below the badges or the loading bar.
                40.dp
            }
            // This Column and the colour strip are siblings in the same Box and would overlap
            // without topPadding.
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(top = topPadding, bottom = 16.dp)
                    .align(Alignment.TopStart)
            ) {
                ProductTitle(
                    title, brandName, screenState, clickColorSwatchesAction, onBrandNameCLick
                )

                // The toggle needs a known rate. PriceAndCurrencySelection also draws nothing if
                // the product price has no currency.
                if (screenState.adoptedCurrency?.rate != null) {
                    PriceAndCurrencySelection(
                        screenState.product?.pricing?.price?.currency,
                        screenState.adoptedCurrency,
                        screenState.isAdoptedCurrencySelected,
                        onAdoptedCurrencyClicked
                    )
                }

                if (priceData != null) {
                    // Only this call uses the modifier parameter, adding the base top spacing to
                    // it.
                    PriceLabel(
                        LocalPriceLabelStyles.current.style,
                        priceData,
                        modifier.padding(top = LocalThemeTokens.current.currentSpacing().base)
                    )
                } else {
                    ProductInfoPlaceholder()
                }

                // This draws nothing unless the active size variant has more than one offer.
                moreOffersLink(activeProductSizeVariant, onShowOffersClicked)
            }
        }
    }
}

/**
 * Toggle between the original currency and the adopted currency, followed by
 * a label with information about the exchange rate.
 */
@Composable
fun PriceAndCurrencySelection(
    currency: Currency?,
    adoptedCurrency: AdoptedCurrency,
    isAdoptedCurrencySelected: Boolean,
    onAdoptedCurrencyClicked: (rightSegmented: Boolean) -> Unit
) {
    // The early return comes before any element, so the header, the toggle and the info line
    // appear together or not at all.
    if (currency == null) return
    Text(
        modifier = Modifier.padding(top = 12.dp),
        text = stringResource(R.string.pick_price_currency_header),
        style = LocalThemeTokens.current.currentTypography().headline,
        color = LocalThemeTokens.current.currentColorScheme().onSurface
    )
    // The left segment is the product's own currency and the right is the adopted one. Each label
    // is the code followed by the Currency's string form in parentheses. A true
    // isAdoptedCurrencySelected highlights the right segment.
    SegmentedControl(
        style = LocalSegmentedControlStyles.current.style,
        leftText = "${currency.code} ($currency)",
        rightText = "${adoptedCurrency.currency.code} (${adoptedCurrency.currency})",
        onSelect = onAdoptedCurrencyClicked,
        modifier = Modifier.padding(top = 8.dp),
        selected = if (isAdoptedCurrencySelected) RIGHT_SEGMENT_SELECTED else LEFT_SEGMENT_SELECTED
    )
    // This caption about the exchange rate follows the toggle.
    Text(
        modifier = Modifier.padding(top = 8.dp),
        text = stringResource(id = R.string.price_conversion_exchange_rate_information),
        style = LocalThemeTokens.current.currentTypography().caption.regular,
        color = LocalThemeTokens.current.currentColorScheme().onSurface
    )
}

/**
 * Lays out a fixed 40dp row. The badges take all the width left by weight(1f), and the recent
 * swatches sit at the right end at their own width. Each badge's start and end colours are
 * resolved for the current dark or light theme and parsed from hex; a missing colour at either
 * step passes null to Badge.
 */
@Composable
fun BoxScope.ProductColors(
    modifier: Modifier,
    screenState: ProductPageScreenState,
    fennoTec: List<ProductColorVariant>?,
    recentlyUsedSwatches: List<ProductColorVariant>?,
    productSizeVariantHasSwatches: Boolean,
    onColorSwatchClicked: () -> Unit
) {
    Row(
        modifier = modifier
            .align(Alignment.TopStart)
            .fillMaxWidth()
            .height(40.dp)
    ) {
        Row(
            modifier = Modifier
                .padding(top = 10.dp, end = LocalThemeTokens.current.currentSpacing().extraSmall)
                .weight(1f),
            horizontalArrangement = Arrangement.spacedBy(LocalThemeTokens.current.currentSpacing().extraSmall)
        ) {
            fennoTec?.forEach { colorVariant ->
                Badge(
                    label = colorVariant.label,
                    modifier = if (screenState.showFennoTec) {
                        Modifier.clickable(
                            onClick = { onColorSwatchClicked() }
                        )
                    } else Modifier,
                    style = LocalBadgeStyles.current.style(),
                    startColor = colorVariant.startColor?.resolve(isSystemInDarkTheme())?.let { parseHexColor(it) },
                    endColor = colorVariant.endColor?.resolve(isSystemInDarkTheme())?.let { parseHexColor(it) }
                )
            }
        }
        // productSizeVariantHasSwatches is ProductInfo's hasRecentlyUsedSwatches, so this row
        // needs a non-null list with at least two entries.
        if (recentlyUsedSwatches != null && productSizeVariantHasSwatches) SwatchesRow(
            style = LocalSwatchesStyles.current.defaultStyle(),
            swatches = recentlyUsedSwatches,
            onSwatchClick = onColorSwatchClicked,
            modifier = Modifier
        )
    }
}

/**
 * Shows the title as large header text. When showFennoTec is set, the modifier's click handler
 * opens the swatches, while the text's own onClick always calls onTitleClicked; ProductInfo passes
 * onBrandNameCLick there. A null title draws a 32dp Divider 4dp from the top instead.
 */
@Composable
fun TitleText(
    title: String?, swatchesState: ProductPageScreenState, onColorSwatchClicked: () -> Unit, onTitleClicked: () -> Unit
) {
    if (title != null) {
        var titleModifier = Modifier.fillMaxWidth()
        if (swatchesState.showFennoTec) {
            titleModifier = titleModifier.clickable(onClick = { onColorSwatchClicked() })
        }
        ClickableText(
            text = AnnotatedString(title),
            modifier = titleModifier,
            color = LocalThemeTokens.current.currentColorScheme().onSurface,
            style = LocalThemeTokens.current.currentTypography().header.large,
            onClick = { onTitleClicked() }
        )
    } else {
        Divider(
            Modifier
                .padding(top = 4.dp)
                .fillMaxWidth()
                .height(32.dp)
        )
    }
}

/**
 * Shows the brand in secondary colour below the title. Its only click handler is the swatch
 * action, added when showFennoTec is set. A null brand draws a 20dp Divider with no top padding.
 */
@Composable
fun BrandNameText(
    brandName: String?, swatchesState: ProductPageScreenState, onColorSwatchClicked: () -> Unit
) {
    if (brandName != null) {
        var brandModifier = Modifier
            .fillMaxWidth()
            .padding(top = LocalThemeTokens.current.currentSpacing().small)
        if (swatchesState.showFennoTec) {
            brandModifier = brandModifier.clickable(onClick = { onColorSwatchClicked() })
        }
        Text(
            brandName,
            brandModifier,
            style = LocalThemeTokens.current.currentTypography().body,
            color = LocalThemeTokens.current.currentColorScheme().content.secondary
        )
    } else {
        Divider(
            Modifier
                .fillMaxWidth()
                .height(20.dp)
        )
    }
}

/**
 * Emits title and brand directly into the caller's Column, with no wrapper of its own, so they
 * stack there.
 */
@Composable
fun ProductTitle(
    title: String?, brandName: String?, swatchesState: ProductPageScreenState, onColorSwatchClicked: () -> Unit, onTitleClicked: () -> Unit
) {
    TitleText(title, swatchesState, onColorSwatchClicked, onTitleClicked)
    BrandNameText(brandName, swatchesState, onColorSwatchClicked)
}

/**
 * Builds a clickable line from the localized label, the offer count in parentheses and the size's
 * price label. Only the localized label is bold.
 */
@Composable
fun moreOffersLink(
    currentProductSize: ProductSizeVariant?, onMoreOffersClicked: () -> Unit
) {
    // This yields null, and so draws nothing, for a null size, null offers or a single offer.
    currentProductSize?.offers?.takeIf { it.size > 1 }?.let { offers ->
        val moreOffers = stringResource(R.string.product_more_offers)
        val str = StringBuilder(moreOffers).append(" (").append(offers.size).append(") ")
        // For example, with label "More offers", 3 offers and price label "from 99", str becomes
        // "More offers (3) from 99". A missing price label leaves a trailing space.
        str.append(currentProductSize.priceLabel?.resolveLabel()?.resolveText() ?: "")

        val annotatedString = buildAnnotatedString {
            append(str.toString())
            // Bold spans index 0 up to moreOffers.length, which covers only the localized label.
            // The default span that follows runs to str.length, and that equals the appended
            // text's length.
            addStyle(
                style = SpanStyle(fontWeight = FontWeight.Bold), start = 0, end = moreOffers.length
            )
            addStyle(
                style = SpanStyle(), start = moreOffers.length, end = str.length
            )
        }
        ClickableText(
            modifier = Modifier.padding(top = 12.dp),
            text = annotatedString,
            style = LocalThemeTokens.current.currentTypography().body,
            color = LocalThemeTokens.current.currentColorScheme().onSurface,
            onClick = { onMoreOffersClicked() }
        )
    }
}

/**
 * Shows a price placeholder: a 32dp Divider on the left half and an empty Spacer on the right
 * half, both 12dp from the top.
 */
@Composable
fun ProductInfoPlaceholder() {
    Row {
        Divider(
            Modifier
                .padding(top = 12.dp)
                .weight(0.5f)
                .height(32.dp)
        )
        Spacer(
            Modifier
                .padding(top = 12.dp)
                .weight(0.5f)
                .height(32.dp)
        )
    }
}
