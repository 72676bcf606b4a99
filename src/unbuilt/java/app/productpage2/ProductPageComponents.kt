/*
 * Composable pieces of a product page: status and promo banners, a colour-variant selector, image
 * banners for the last and unavailable states, a size list, a rating summary and a price badge.
 * Data comes in as StatusState, ProductPageScreenState or plain lists, and every user action
 * leaves through a callback, so these functions keep no product state of their own beyond
 * remembered scroll and list states. Colours arrive as values resolved against the current colour
 * mode and then parsed. MediaGallery is the one composer here that combines others, stacking the
 * unavailable-image banner under the selector and turning clicks into ProductPageEvent values.
 */
package app.productpage2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.text.AppText
import apptext.ClickableAppText
import badge.LocalBadgeColors
import banner.BannerBackground
import banner.LocalBannerStyles
import colorpicker.ColorVariantSelector
import colorpicker.styles.LocalColorVariantSelectorStyles
import app.product.dialog.ProductFennoTecScreenData
import com.valvotra.thesign.resources.Label
import components.Banner
import components.RatingSummary
import formatting.labelOf
import formatting.parseColor
import gallery.ProductImage
import gallery.ProductMedia
import infobanner.InfoBanner
import infobanner.LocalInfoBannerStyles
import listitem.LocalListItemStyles
import listitem.OptionListItem
import listitem.model.OptionListItemData
import media.MediaLink
import mediacontainer.MediaContainer
import mediacontainer.styles.LocalMediaContainerStyles
import pl.jaltavik.eobuwieapp.R
import productpage.state.ProductPageEvent
import app.offer.ProductPageScreenState
import rating.LocalRatingStyles
import sizevariants.SizeVariant
import status.StatusState
import app.ui.theme.LocalAppTheme
import ui.HeaderSurface
import ui.StatusBadge
import ui.currentColorMode
import ui.htmlToAnnotatedString
import java.math.BigDecimal

/**
 * Renders the header and then the info text, spaced by the theme's section spacing; each part is
 * skipped when its text is null or blank, so a state with neither leaves an empty column.
 */
@Composable
fun StatusContent(
    productState: StatusState,
    onClickableTextClick: (String) -> Unit
) {
    Column(verticalArrangement = Arrangement.spacedBy(LocalAppTheme.current.spacing.section)) {
        HeaderText(productState)
        InfoText(productState, onClickableTextClick)
    }
}

@Composable
fun PromoBanners(promoBannerStatesList: List<StatusState>, onClickableTextClick: (String) -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(LocalAppTheme.current.spacing.content)) {
        // One Banner per entry, in list order; an empty list gives an empty column.
        promoBannerStatesList.forEach { promoBanner ->
            Banner(
                text = promoBanner.text,
                modifier = Modifier.padding(horizontal = LocalAppTheme.current.spacing.content),
                style = LocalBannerStyles.current.standard(),
                // Falls back to the theme surface when the banner has no own background color
                background = promoBanner.backgroundColor
                    ?.let { BannerBackground(parseColor(it.resolve(currentColorMode()))) }
                    ?: BannerBackground(LocalAppTheme.current.colors.surface.primary),
                content = { StatusContent(promoBanner, onClickableTextClick) }
            )
        }
    }
}

/**
 * The BoxScope receiver is needed for align(BottomCenter), so this can only be called inside a
 * Box, where it pins the selector to the bottom edge over earlier children of that Box.
 */
@Composable
fun BoxScope.FennoTec(
    productFennoTecScreenDataList: List<ProductFennoTecScreenData>,
    selectedIndex: Int,
    onFennoTecClick: (Int) -> Unit,
) {
    // Remembered across recompositions and handed both to the selector and to the effect below, so
    // the effect scrolls the same list the selector shows.
    val listState = rememberLazyListState()
    Box(
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .fillMaxWidth()
            .background(LocalAppTheme.current.colors.surface.primary)
    ) {
        ColorVariantSelector(
            modifier = Modifier.align(Alignment.Center),
            style = LocalColorVariantSelectorStyles.current.standard(),
            colorNames = productFennoTecScreenDataList.map { it.colorName },
            onColorSelected = { onFennoTecClick(it) },
            selectedIndex = selectedIndex,
            state = listState
        )
    }
    // Keyed on selectedIndex, so it runs on first composition and again whenever the index
    // changes, cancelling any running scroll; moving from 0 to 4 animates item 4 to the start of
    // the list.
    LaunchedEffect(selectedIndex) {
        listState.animateScrollToItem(selectedIndex)
    }
}

/**
 * Shows a centred info banner over the product image whose single button calls
 * onShowSimilarAction; the caller's modifier applies to the outer column only.
 */
@Composable
fun LastImageBanner(
    imageURL: String,
    onShowSimilarAction: () -> Unit,
    modifier: Modifier
) {
    Column(modifier = modifier) {
        // The banner is declared after the image inside this Box, so it is drawn on top of it.
        Box {
            MediaContainer(style = LocalMediaContainerStyles.current.standard()) {
                ProductImage(imageURL)
            }

            InfoBanner(
                modifier = Modifier.align(Alignment.Center),
                style = LocalInfoBannerStyles.current.standard(),
                title = stringResource(R.string.product_page_screen_last_image_banner_header),
                description = stringResource(R.string.product_page_screen_last_image_banner_description),
                primaryButtonText = stringResource(R.string.product_page_screen_last_image_banner_button),
                onPrimaryButtonClick = { onShowSimilarAction() }
            )
        }
    }
}

@Composable
fun SizeVariants(items: List<SizeVariant>, onSizeSelected: (SizeVariant) -> Unit) {
    // Every size is composed at once in a scrolling column rather than a lazy list.
    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        items.forEach { skuVariant ->
            OptionListItem(
                style = LocalListItemStyles.current.standard(),
                data = OptionListItemData(
                    title = labelOf(skuVariant.name),
                    subtitle = Label.Companion.resolve(R.string.product_page_size_variants_unavailable_online_label)
                        .takeUnless { skuVariant.isAvailableOnline() }
                ),
                onClick = { onSizeSelected(skuVariant) }
            )
        }
    }
}

@Composable
fun ReviewsRating(
    productRatingCount: Int,
    rating: BigDecimal,
    openReviewsListScreenAction: () -> Unit
) {
    // Arguments are positional; the same action is passed twice, and the review count fills the
    // formatted reviews string. The BigDecimal rating is converted to Double for display.
    RatingSummary(
        LocalRatingStyles.current.standard(),
        stringResource(R.string.product_page_screen_reviews, productRatingCount),
        rating.toDouble(),
        null,
        openReviewsListScreenAction,
        openReviewsListScreenAction,
        true
    )
}

@Composable
fun PriceBlock(state: StatusState) {
    // Picks badge colours by the enum's declaration order: ordinal 0 is primary, 1 secondary, 2
    // tertiary, and any other ordinal throws during composition, so reordering or adding constants
    // changes or breaks this mapping.
    val colors = when (state.type.ordinal) {
        0 -> LocalBadgeColors.current.primary()
        1 -> LocalBadgeColors.current.secondary()
        2 -> LocalBadgeColors.current.tertiary()
        else -> throw NoWhenBranchMatchedException()
    }
    // Optional overrides for the badge; each stays null when the state gives no colour.
    val textColor = state.textColor?.resolve(currentColorMode())?.let { parseColor(it) }
    val backgroundColor = state.backgroundColor?.resolve(currentColorMode())?.let { parseColor(it) }
    StatusBadge(
        colors = colors,
        label = state.title,
        style = state.style,
        textColor = textColor,
        backgroundColor = backgroundColor
    )
}

@Composable
private fun InfoText(productState: StatusState, onClickableTextClick: (String) -> Unit) {
    // Null or blank info draws nothing; otherwise the HTML is turned into an annotated string that
    // keeps its link annotations.
    productState.info?.takeIf { it.isNotBlank() }?.let { info ->
        val text = htmlToAnnotatedString(info)
        ClickableAppText(
            text = text,
            style = LocalAppTheme.current.typography.body.regular,
            color = LocalAppTheme.current.colors.text.secondary,
            onClick = { offset ->
                text.getStringAnnotations(offset, offset).firstOrNull()?.let { onClickableTextClick(it.item) }
            }
        )
    }
}

@Composable
private fun HeaderText(productState: StatusState) {
    // The header surface appears only when the header is non-blank.
    productState.header?.takeIf { it.isNotBlank() }?.let { header ->
        HeaderSurface {
            AppText(text = header)
        }
    }
}

/**
 * Like LastImageBanner, but the image itself is clickable and the banner has two buttons; the
 * primary label reuses the last-image banner's button string.
 */
@Composable
fun UnavailableImageBanner(
    comingSoonMediaLink: MediaLink,
    openSku: () -> Unit,
    subscribeProductClick: () -> Unit,
    notifyWhenAvailableClick: () -> Unit,
    modifier: Modifier
) {
    Column(modifier = modifier) {
        Box {
            MediaContainer(style = LocalMediaContainerStyles.current.standard()) {
                ProductMedia(comingSoonMediaLink, onClick = openSku)
            }

            InfoBanner(
                modifier = Modifier.align(Alignment.Center),
                style = LocalInfoBannerStyles.current.standard(),
                title = stringResource(R.string.product_page_screen_unavailable_image_banner_header),
                description = stringResource(R.string.product_page_screen_unavailable_image_banner_description_subscribe),
                primaryButtonText = stringResource(R.string.product_page_screen_last_image_banner_button),
                secondaryButtonText = stringResource(R.string.product_page_size_variants_notify),
                onPrimaryButtonClick = { subscribeProductClick() },
                onSecondaryButtonClick = { notifyWhenAvailableClick() }
            )
        }
    }
}

@Composable
fun MediaGallery(
    mediaLink: MediaLink,
    screenState: ProductPageScreenState,
    callback: (ProductPageEvent) -> Unit,
    subscribeProductClick: () -> Unit
) {
    Box {
        UnavailableImageBanner(
            comingSoonMediaLink = mediaLink,
            openSku = { callback(ProductPageEvent.MediaClicked(screenState)) },
            subscribeProductClick = subscribeProductClick,
            notifyWhenAvailableClick = { callback(ProductPageEvent.NotifyWhenAvailableClicked) },
            modifier = Modifier.aspectRatio(0.75f)
        )

        // The selector is declared after the banner in the same Box, so when shown it sits on top
        // of the image's bottom edge.
        if (screenState.isFennoTecVisible) {
            // An empty variant list draws no selector even when visibility is on, so FennoTec
            // never gets an empty list to scroll within.
            screenState.fennoTec.takeIf { it.isNotEmpty() }?.let { fennoTec ->
                FennoTec(
                    productFennoTecScreenDataList = fennoTec,
                    selectedIndex = screenState.selectedColorVariantIndex,
                    onFennoTecClick = { callback(ProductPageEvent.ColorVariantClicked(it)) }
                )
            }
        }
    }
}
