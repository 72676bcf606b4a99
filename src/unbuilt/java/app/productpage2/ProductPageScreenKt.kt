/*
 * Builds the Compose UI for a product page: a horizontally paged media gallery with overlays, a
 * size picker and add-to-cart buttons. ProductPageScaffold hosts a lazy column whose nested scroll
 * connection also slides the bottom button bar. ProductPageContent picks the gallery to show,
 * either the loaded product's or the one in the navigation arguments, and sets the pager's first
 * page with indexOfVariant. All user events go up as ProductPageAction values through one
 * callback, and what is shown is read from ProductPageScreenState.
 */
package app.productpage2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import button.ButtonState
import app.database.CmsMenuListItem
import app.gallery.ui.GalleryItem
import app.gallery.ui.GalleryItemDisplayMode
import app.image2.ImageComposables
import app.image2.ImageOptions
import app.media2.ImageMediaItem
import app.media2.MediaImageLink
import app.media2.VideoMediaItem
import app.menu.BottomBarPanelScrollConnection
import app.pricing.ProductPromoBadge
import app.pricing.ProductSizeVariant
import app.product.model.ProductResponse
import app.ui.badge.LocalBadgeStyles
import app.ui.badge.toColor
import app.lambdas.ButtonStyles
import app.ui.fullscreen.LocalFullscreenTransition
import app.ui.image.ImageColors
import app.ui.insets.NavigationBarSpacer
import app.ui.media.VideoPlayer
import app.ui.media.toBannerModel
import app.ui.navigation.BackPressHandler
import app.ui.product.ProductBadge
import app.ui.product.ProductMediaFallback
import app.ui.semantics.composeTestTag
import app.ui.share.ShareSheet
import app.ui.sizebutton.LocalSizeButtonStyles
import app.ui.sizebutton.SizeSelectButton
import app.ui.text.Text
import app.ui.tokens.ThemeTokens
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pl.jaltavik.eobuwieapp.R

/**
 * Kept to one line with an ellipsis, so a long list of size names is cut off instead of making the
 * button taller.
 */
@Composable
fun SizesNamesText(availableSizesNames: String) {
    Text(
        text = availableSizesNames,
        modifier =
            Modifier
                .composeTestTag("availableSizesNames")
                .padding(start = ThemeTokens.current.spacing.small),
        color = ThemeTokens.current.colors.text.primary,
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        maxLines = 1,
        style = ThemeTokens.current.typography.bodyMedium.regular,
    )
}

@Composable
fun SizesTitle() {
    Text(
        text = CmsMenuListItem.getTitle(R.string.product_page_screen_button_bar_available_sizes),
        modifier = Modifier.composeTestTag("availableSizesTitle"),
        color = ThemeTokens.current.colors.text.primary,
        style = ThemeTokens.current.typography.bodyMedium.regular,
    )
}

/**
 * isEnabled only picks the style, regular when false and highlighted when true. The enabled flag
 * passed to SizeSelectButton comes from isVisible, so look and clickability are set separately.
 */
@Composable
fun ChooseSizeButton(
    isEnabled: Boolean,
    isVisible: Boolean,
    sizeVariant: ProductSizeVariant?,
    onOpenSizeVariantsClicked: () -> Unit,
) {
    Column(
        modifier =
            Modifier
                .composeTestTag("productPageChooseSizeButton")
                .padding(horizontal = ThemeTokens.current.spacing.large)
                .fillMaxWidth(),
    ) {
        Spacer(modifier = Modifier.height(ThemeTokens.current.spacing.medium))
        val buttonStyle =
            if (!isEnabled) {
                LocalSizeButtonStyles.current.regular()
            } else {
                LocalSizeButtonStyles.current.highlighted()
            }
        val label = CmsMenuListItem.getTitle(R.string.product_page_size_button_placeholder)
        // A null sizeVariant gives a null value, and the placeholder label is passed alongside it.
        val selectedSize = sizeVariant?.name
        SizeSelectButton(
            style = buttonStyle,
            placeholder = label,
            onClick = { onOpenSizeVariantsClicked() },
            modifier = Modifier.fillMaxWidth(),
            value = selectedSize,
            enabled = isVisible,
        )
    }
}

/**
 * Stacks the close and toggle buttons at the top-end corner of the enclosing Box, 56dp from the
 * top, with the toggle 8dp below the close button. onReset goes to the close button, and the Int
 * the toggle reports is forwarded to onClick.
 */
@Composable
fun BoxScope.ProductSizeSection(
    isVisible: Boolean,
    onClick: (Int) -> Unit,
    onReset: () -> Unit,
) {
    Column(
        modifier =
            Modifier
                .align(Alignment.TopEnd)
                .padding(top = 56.dp),
    ) {
        GalleryCloseButton(onReset)
        GalleryToggleButton(isVisible, onClick, Modifier.padding(top = 8.dp))
    }
}

/**
 * onShowSimilarAction is passed in the fourth position of ProductPageContent, which is its
 * onBackPressed parameter. The same lambda therefore serves both branches.
 */
@Composable
fun ProductMediaContent(
    isVisible: Boolean,
    mediaLink: MediaImageLink,
    screenState: ProductPageScreenState,
    scope: CoroutineScope,
    callback: (ProductPageAction) -> Unit,
    onShowSimilarAction: () -> Unit,
) {
    if (isVisible) {
        ProductPageContent(screenState, scope, callback, onShowSimilarAction)
    } else {
        PromoBanners(mediaLink, screenState, callback, onShowSimilarAction)
    }
}

/**
 * For videos, both the thumbnail placeholder and the player's click use onLongClick; onClick
 * reaches only image items. Images get a 0.75 width-to-height ratio, so a 300dp-wide item is 400dp
 * tall.
 */
@Composable
fun ProductMediaItem(
    item: GalleryItem,
    isVisible: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    modifier: Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        when (val media = item.mediaLink) {
            is VideoMediaItem -> {
                VideoPlayer(
                    media.value.url,
                    Modifier.fillMaxWidth(),
                    placeholder = { VideoThumbnail(media, onLongClick) },
                    onClick = onLongClick,
                )
            }
            is ImageMediaItem ->
                ProductLinkContent(isVisible, media, onClick, onLongClick, Modifier.aspectRatio(0.75f))
        }
    }
}

/**
 * Handles three cases: a loaded product gallery, the navigation-argument gallery, or a plain
 * fallback box. rememberPagerState uses its initial page only when the state is first created.
 * Later selection changes therefore reach the pager through the LaunchedEffect below, not through
 * indexOfVariant.
 */
@Composable
fun ProductPageContent(
    screenState: ProductPageScreenState,
    scope: CoroutineScope,
    callback: (ProductPageAction) -> Unit,
    onBackPressed: () -> Unit = {},
) {
    val productResponse = screenState.productResponse
    val selectedMediaUrl = screenState.selectedMediaUrl
    val selectedMediaId = screenState.selectedMediaId
    val gallery = productResponse?.gallery

    if (gallery != null) {
        val pagerState =
            rememberPagerState(indexOfVariant(gallery, selectedMediaId, selectedMediaUrl)) { gallery.size }
        Box {
            ProductContentLayout(gallery, pagerState, screenState, false, callback, onBackPressed)
            ProductSizeSection(
                screenState.isSizeSectionExpanded,
                onClick = { callback(ProductPageAction.SizeSectionToggled(it)) },
                onReset = { callback(ProductPageAction.SizeSectionClosed) },
            )
        }
        // This effect runs again each time the selection changes while a selection is set.
        // Anything scrollToSelectedMedia does must therefore be safe to repeat.
        if (selectedMediaId != null || selectedMediaUrl != null) {
            // Keyed on both values, so a change to either one cancels the running scroll and
            // starts a new one. If both become null, the if drops the effect from composition and
            // cancels it.
            LaunchedEffect(selectedMediaId, selectedMediaUrl) {
                scrollToSelectedMedia(pagerState, gallery, screenState, callback)
            }
        }
        // The share sheet is placed only in the loaded-product branch. Closing it is reported as
        // ShareDismissed.
        ShareSheet(screenState.shareData, onDismiss = { callback(ProductPageAction.ShareDismissed) })
    } else {
        // Without a loaded product, fall back to the gallery passed in the navigation arguments.
        val argsGallery = screenState.productPageArgs?.gallery
        if (argsGallery != null) {
            // This pager always starts at page 0 and gets no size section or scroll-to-selection.
            // Page changes are reported through SelectedSizeEffect instead.
            val pagerState = rememberPagerState { argsGallery.size }
            Box {
                ProductContentLayout(argsGallery, pagerState, screenState, false, callback, onBackPressed)
            }
            SelectedSizeEffect(pagerState, argsGallery, callback)
        } else {
            // With no gallery at all, a fallback is shown in the same 3:4 frame as the images, so
            // the layout height matches.
            ProductMediaFallback(Modifier.aspectRatio(0.75f))
        }
    }
}

@Composable
fun ProductInfoSection(
    screenState: ProductPageScreenState,
    list: List<GalleryItem>,
    pagerState: PagerState,
    callback: (ProductPageAction) -> Unit,
) {
    Box(modifier = Modifier.fillMaxWidth()) {
        // The badge is dropped when the gallery list is empty, even if screenState carries one.
        val promoBadge = screenState.promoBadge?.takeIf { list.isNotEmpty() }
        val fennoTec = screenState.fennoTec

        if (promoBadge != null) {
            // getOrNull keeps an out-of-range currentPage from throwing. The null result then
            // simply fails the display-mode check.
            val currentItem = list.getOrNull(pagerState.currentPage)
            if (currentItem?.displayMode == GalleryItemDisplayMode.SHOW_SIMILAR_FULLSCREEN) {
                // Fade the badge out while the fullscreen transition progresses.
                val alpha = 1f - LocalFullscreenTransition.current.state().progress
                PromoBadge(promoBadge, Modifier.align(Alignment.BottomStart).alpha(alpha))
            } else {
                PromoBadge(promoBadge, Modifier.align(Alignment.BottomStart))
            }
        }

        // When showFennoTec is set, color variants and the page indicator are exclusive. An
        // empty variant list then shows neither.
        if (screenState.showFennoTec) {
            if (fennoTec.isNotEmpty()) {
                FennoTec(
                    fennoTec,
                    onClick = { callback(ProductPageAction.ColorVariantSelected(it)) },
                    selectedIndex = screenState.selectedColorIndex,
                )
            }
        } else {
            // Takes the whole list and the current page, so the indicator follows each swipe.
            CmsMenuListItem.PagerIndicator(list, pagerState.currentPage)
        }
    }
}

/**
 * A round dot: the corner radius is half the side, so an 8dp dot gets 4dp corners and becomes a
 * circle. The dot is centered vertically in the row and sits a small gap before the size names.
 */
@Composable
fun RowScope.SectionDivider() {
    val dotSize = ThemeTokens.current.sizes.dot
    ThemeTokens.current.palette.status.accent()
    Box(
        modifier =
            Modifier
                .composeTestTag("availableSizesDivider")
                .align(Alignment.CenterVertically)
                .padding(end = ThemeTokens.current.spacing.small)
                .size(dotSize)
                .clip(RoundedCornerShape(dotSize * 0.5f))
                .background(ThemeTokens.current.colors.content.tertiary.resolve()),
    )
}

/**
 * The pager is drawn first and the info column after it, so the badge, variant selector and banner
 * paint over the pages at the bottom center. The info banner appears only when toBannerModel
 * returns a non-null model.
 */
@Composable
fun BoxScope.ProductContentLayout(
    list: List<GalleryItem>,
    pagerState: PagerState,
    screenState: ProductPageScreenState,
    isRefreshing: Boolean,
    callback: (ProductPageAction) -> Unit,
    onBackPressed: () -> Unit,
) {
    HorizontalPager(state = pagerState) { page ->
        GalleryPage(list, page, onBackPressed, callback, pagerState, screenState)
    }

    Column(modifier = Modifier.align(Alignment.BottomCenter)) {
        ProductInfoSection(screenState, list, pagerState, callback)

        val banner = screenState.infoBanner.toBannerModel()
        if (banner != null) {
            InfoBanner(banner)
        }
    }
}

/**
 * Draws nothing while productPageArgs is null. weight(1f) gives the Box the space left in the
 * parent Column, and the list and bottom overlay share that Box.
 */
@Composable
fun ColumnScope.ProductPageScaffold(
    screenState: ProductPageScreenState,
    nestedScrollConnection: BottomBarPanelScrollConnection,
    listState: LazyListState,
    callback: (ProductPageAction) -> Unit,
    onBackPressed: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    val productPageArgs = screenState.productPageArgs
    if (productPageArgs != null) {
        Box(modifier = Modifier.weight(1f)) {
            LazyColumn(
                modifier = Modifier.nestedScroll(nestedScrollConnection),
                state = listState,
            ) {
                productPageItems(screenState, scope, callback, productPageArgs)
            }
            BackPressHandler(onBackPressed)
            // The offset is applied in graphicsLayer, so the bar follows the nested scroll by
            // translation only, with no new layout pass. It is placed after the list so it draws
            // on top.
            Box(
                modifier =
                    Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .graphicsLayer { translationY = nestedScrollConnection.bottomBarOffset },
            ) {
                Column {
                    val isCurrentProductMismatch =
                        screenState.isCurrentProductMismatch
                    // The loading add-to-cart button appears only on a product mismatch. The
                    // navigation bar spacer is always added below it.
                    if (isCurrentProductMismatch) {
                        AddToCartLoadingButton()
                    }
                    NavigationBarSpacer()
                }
            }
        }
    }
}

/**
 * When isVisible is true, the full image is shown and taps call onClick. Otherwise a thumbnail is
 * shown and taps call onLongClick.
 */
@Composable
fun ProductLinkContent(
    isVisible: Boolean,
    mediaLink: ImageMediaItem,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    modifier: Modifier,
) {
    when (isVisible) {
        true ->
            ProductImage(
                mediaLink.mediaLink.url,
                modifier,
                onClick,
            )

        false ->
            ProductThumbnail(
                mediaLink.mediaLink.url,
                onLongClick,
                modifier,
            )
    }
}

/**
 * The click has no indication, so taps show no ripple. The interaction source is remembered so it
 * survives recomposition. ImageColors.background fills the area not covered by the image, which
 * with the default Fit scale leaves margins.
 */
@Composable
fun ProductThumbnail(
    imageURL: String,
    onItemPressed: () -> Unit,
    modifier: Modifier,
    contentScale: ContentScale = ContentScale.Fit,
) {
    val backgroundModifier = modifier.background(ImageColors.background)
    val interactionSource = remember { MutableInteractionSource() }
    ImageComposables.ResourceImage(
        imageURL,
        backgroundModifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = { onItemPressed() },
        ),
        placeholder = { ImagePlaceholder() },
        options = ImageOptions(contentScale = contentScale),
    )
}

/**
 * The 48dp spacer under the badge keeps it that far above the bottom edge of the area it is
 * aligned to.
 */
@Composable
fun PromoBadge(promoBadge: ProductPromoBadge, modifier: Modifier) =
    Column(
        modifier = modifier,
    ) {
        val badgeStyle = LocalBadgeStyles.current.promo()
        ProductBadge(
            badgeStyle,
            promoBadge.text,
            backgroundColor = promoBadge.backgroundColor?.toColor(),
            textColor = promoBadge.contentColor?.toColor(),
        )
        Spacer(modifier = Modifier.height(48.dp))
    }

@Composable
fun AddToCartButton(
    onClickAction: () -> Unit,
    buttonText: String,
    buttonLargeVariantState: ButtonState,
    list: List<ProductSizeVariant>?,
    modifier: Modifier
) {
    // Lists only the sizes with quantity above zero, separated by two spaces, and a null sizeText
    // becomes an empty entry. For example, 38 (quantity 2), 39 (quantity 0) and 40 (quantity 1)
    // give "38  40". A null list gives an empty string.
    val sizeSubtitle =
        list
            ?.filter { it.quantity > 0 }
            ?.joinToString(separator = "  ") { it.sizeText ?: "" }
            .orEmpty()

    ButtonStyles.Primary(
        onClick = onClickAction,
        text = buttonText,
        state = buttonLargeVariantState,
        modifier = modifier,
        content = {
            SizesTitle()
            SectionDivider()
            SizesNamesText(sizeSubtitle)
        },
    )
}

/**
 * Shows nothing when isVisible is false or the product is unavailable. A one-size product passes
 * an empty list, so the subtitle stays empty instead of naming its single size.
 */
@Composable
fun ProductButtonBar(
    productResponse: ProductResponse,
    buttonState: ButtonState,
    isVisible: Boolean,
    onClickAction: () -> Unit,
) {
    if (isVisible) {
        if (productResponse.isProductAvailable &&
            productResponse.isOneSize
        ) {
            AddToCartBar(emptyList(), buttonState, onClickAction)
        } else if (productResponse.isProductAvailable) {
            AddToCartBar(productResponse.sizeVariants, buttonState, onClickAction)
        }
    }
}

@Composable
fun AddToCartBar(
    list: List<ProductSizeVariant>,
    buttonState: ButtonState,
    onClickAction: () -> Unit,
) {
    val label = CmsMenuListItem.getTitle(R.string.product_page_screen_button_bar_add_to_cart)
    AddToCartButton(
        { onClickAction() },
        label,
        buttonState,
        list,
        modifier = Modifier.composeTestTag("buttonProductAddToCart"),
    )
}

/**
 * Uses the LOADING state with a click that does nothing. The null list makes the size subtitle
 * empty.
 */
@Composable
fun AddToCartLoadingButton() = AddToCartButton(
    onClickAction = {},
    buttonText = CmsMenuListItem.getTitle(R.string.product_page_screen_button_bar_add_to_cart),
    buttonLargeVariantState = ButtonState.LOADING,
    list = null,
    modifier = Modifier.composeTestTag("buttonProductAddToCartLoading"),
)

/**
 * Runs two passes. The first needs a non-null selectedId matching both id and URL. The second
 * matches the URL alone and returns the first hit, and with no match the result is 0. For example,
 * with items (id 1, u1), (id 2, u2) and (id 3, u2), a selection of id 3 with u2 gives 2. A
 * selection of id 9 with u2 gives 1, and any selection with u5 gives 0.
 */
fun indexOfVariant(
    list: List<GalleryItem>,
    selectedId: Int?,
    selectedUrl: String?,
): Int {
    list.forEachIndexed { i, variant ->
        if (selectedId != null && variant.id == selectedId && variant.mediaLink.url == selectedUrl) {
            return i
        }
    }

    list.forEachIndexed { i, variant ->
        if (variant.mediaLink.url == selectedUrl) {
            return i
        }
    }

    return 0
}

/**
 * Keyed on the current page, so the effect runs once on first composition and again each time the
 * page index changes. It reports the item at that page, or null if the index is outside the list.
 */
@Composable
fun SelectedSizeEffect(
    pagerState: PagerState,
    list: List<GalleryItem>,
    callback: (ProductPageAction) -> Unit,
) {
    val index = pagerState.currentPage

    LaunchedEffect(index) {
        callback(ProductPageAction.MediaPageChanged(list.getOrNull(pagerState.currentPage)))
    }
}
