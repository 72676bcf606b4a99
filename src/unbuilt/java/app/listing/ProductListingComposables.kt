/*
 * Renders a product listing screen in Compose: a top bar, a lazy product list and a top section
 * that slides away as the list scrolls. ProductListingScreen wraps Content and forwards lifecycle
 * events as actions. Content shows exactly one body (loader, error view, empty listing or list),
 * chosen from the screen state, and draws the top section above it in the same Box. The top
 * section's measured height minus the nested scroll connection's offset sets the list's top
 * padding and the loader's shift, so both start just under the visible part of the section. User
 * input leaves these composables only through the callback, as ProductListingAction values.
 */
package app.listing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.button.TopBarComposables
import cmscomponents.CmsComponent
import cmscomponents.CmsPage
import cmscomponents.ProductListingTopSection
import cmserror.CmsComponentErrorHandler
import app.cms2.CmsPageLayoutData
import app.di.modules.CmsViewModelsProvider
import com.valvotra.thesign.resources.Label
import components.LifecycleEventEffect
import components.ProductCard
import components.localizedString
import designlocals.LocalDesignIcons
import designlocals.LocalDesignTheme
import effects.OnChangeEffect
import errorview.AppErrorView
import gallery.ImageGalleryConfig
import labels.textLabel
import modifiers.screenBackground
import navigationbar.BottomBarSpacer
import app.ui.compose3.NoResultsContent
import pagination.OnListEndReached
import pl.jaltavik.eobuwieapp.R
import productcard.LocalProductCardConfig
import app.productlisting.CmsProductListingRowState
import app.productlisting.DefaultProductListingRowState
import app.productlisting.ProductItemState
import productlisting.ProductListingAction
import app.productlisting.ProductListingScreenState
import spacing.SectionSpacer
import app.ui.spacer.VerticalSpacer
import topbar.LocalTopBarDimensions
import uikit.Loader
import uikit.automationTag

/**
 * Without a CMS page the no-results message is centred vertically; with one, the message sits at
 * the top and the page follows it, and the whole column scrolls so a long page still fits.
 */
@Composable
fun EmptyListingContent(
    title: Label?,
    emptyListingCmsPage: CmsPageLayoutData?,
    cmsViewModelsProvider: CmsViewModelsProvider,
    cmsComponentErrorHandler: CmsComponentErrorHandler,
    onBackPressed: () -> Unit
) {
    Column(
        modifier = Modifier.automationTag("productListingEmptyListingInfo")
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = if (emptyListingCmsPage == null) Arrangement.Center else Arrangement.Top
    ) {
        // The leading gap is only needed in the top-aligned case, because centring already spaces
        // the message away from the edge.
        if (emptyListingCmsPage != null) {
            VerticalSpacer(LocalDesignTheme.current)
        }
        // The flag passed here comes from the same null check that chose the arrangement, so it
        // always agrees with the layout.
        NoResultsContent(emptyListingCmsPage != null, title, onBackPressed)
        emptyListingCmsPage?.let { cmsPage ->
            SectionSpacer(LocalDesignTheme.current)
            CmsPage(
                cmsComponent = cmsPage,
                cmsViewModelsProvider = cmsViewModelsProvider,
                cmsComponentErrorHandler = cmsComponentErrorHandler
            )
        }
        BottomBarSpacer()
    }
}

/**
 * Maps the inner product of a ProductItemState onto ProductCard. The click lambdas capture the
 * outer productItem, so callers receive the wrapper rather than the inner product.
 */
@Composable
fun ProductCardContent(
    productItem: ProductItemState,
    shouldUseImageGallery: Boolean,
    onProductClicked: (ProductItemState) -> Unit,
    onFavouriteClicked: (ProductItemState, Boolean) -> Unit,
    onGoToCartClicked: () -> Unit,
    onShopTheLookClicked: () -> Unit
) {
    val product = productItem.productItem
    val modifier = Modifier.automationTag("productListingEProductCard")

    ProductCard(
        cardStyle = LocalProductCardConfig.current.cardStyle,
        productCardType = product.productCardType,
        title = product.title,
        description = product.description,
        priceData = product.priceData,
        photoList = product.photoList,
        onClick = { onProductClicked(productItem) },
        onFavouriteClick = { isFavourite -> onFavouriteClicked(productItem, isFavourite) },
        modifier = modifier,
        isFavourite = product.isFavourite,
        promoBadge = product.promoBadge,
        wideBadge = product.badgeWide,
        labels = product.labels,
        badgeList = product.badges,
        sponsoredText = productItem.productItem.sponsoredText,
        // The gallery is only offered when there is more than one photo to browse
        imageGallery = if (shouldUseImageGallery && product.photoList.size > 1) ImageGalleryConfig() else null,
        onGoToCartClick = onGoToCartClicked,
        onShopTheLookClick = onShopTheLookClicked
    )
}

/**
 * Renders a CMS-driven row by handing its component data to CmsComponent, passing currentUnitIndex
 * through unchanged and shouldGoAboveScreen as false.
 */
@Composable
fun ProductItemCarousel(
    cmsProductListing: CmsProductListingRowState,
    currentUnitIndex: Int,
    cmsViewModelsProvider: CmsViewModelsProvider,
    cmsComponentErrorHandler: CmsComponentErrorHandler
) {
    CmsComponent(
        cmsComponent = cmsProductListing.cmsComponentData,
        currentUnitIndex = currentUnitIndex,
        cmsViewModelsProvider = cmsViewModelsProvider,
        cmsComponentErrorHandler = cmsComponentErrorHandler,
        shouldGoAboveScreen = false
    )
}

/**
 * Lays out one row of product cards. Cards share the width equally, and only the first card may
 * get an image gallery.
 */
@Composable
fun RowProductItem(
    item: DefaultProductListingRowState,
    shouldUseImageGallery: Boolean,
    onProductClicked: (ProductItemState) -> Unit,
    onFavouriteClicked: (ProductItemState, Boolean) -> Unit,
    onRowDisplayed: () -> Unit,
    onGoToCartClicked: () -> Unit,
    onShopTheLookClicked: (ProductItemState) -> Unit
) {
    val isSingleItem = item.items.size == 1
    // A row holding a single product only takes half of the width
    val widthFraction = if (isSingleItem) 0.5f else 1f
    // Keyed on Unit, so onRowDisplayed runs once each time this row enters composition. In a lazy
    // list, a row scrolled out and back in enters composition again and fires it again.
    LaunchedEffect(Unit) {
        onRowDisplayed()
    }
    Row(
        modifier = Modifier.fillMaxWidth(widthFraction)
            .padding(vertical = LocalDesignTheme.current.spacing.small),
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // Each card gets weight 1, so a two-item row splits the space left after the 4dp gap
        // evenly.
        item.items.forEachIndexed { index, productItem ->
            val itemModifier = Modifier.weight(1f)
            // The 2dp end padding makes a lone card match a card in a two-item row. With row width
            // W, a paired card is (W - 4dp) / 2, and a single card in a half-width row is W / 2 -
            // 2dp, which is the same width.
            Column(modifier = if (isSingleItem) itemModifier.padding(end = 2.dp) else itemModifier) {
                ProductCardContent(
                    productItem = productItem,
                    // Only the first product of a row may open the image gallery
                    shouldUseImageGallery = index == 0 && shouldUseImageGallery,
                    onProductClicked = onProductClicked,
                    onFavouriteClicked = onFavouriteClicked,
                    onGoToCartClicked = onGoToCartClicked,
                    onShopTheLookClicked = { onShopTheLookClicked(productItem) }
                )
            }
        }
    }
}

/**
 * Hosts the whole listing UI and keeps the nested scroll connection in step with measured sizes,
 * scroll state and scroll-to-top requests.
 */
@Composable
fun Content(
    listState: LazyListState,
    screenState: ProductListingScreenState,
    nestedScrollConnection: ListNestedScrollConnection,
    scrollToTopKey: Int,
    cmsViewModelsProvider: CmsViewModelsProvider,
    cmsComponentErrorHandler: CmsComponentErrorHandler,
    onBackPressed: () -> Unit,
    callback: (ProductListingAction) -> Unit,
    modifier: Modifier = Modifier
) {
    val density = LocalDensity.current
    val topBarDimensions = LocalTopBarDimensions.current
    // The top bar height is converted to pixels once per height value. Keying remember on the Dp
    // value rebuilds the state when the bar's dimensions change.
    val topBarHeight = remember(topBarDimensions.height) {
        mutableFloatStateOf(with(density) { topBarDimensions.height.toPx() })
    }
    // Starts at 0 until onSizeChanged on the top section reports a real height, so the first frame
    // uses no top padding.
    val topSectionHeight = remember { mutableFloatStateOf(0f) }
    // Collapsing the top section on scroll only makes sense for longer listings
    val shouldNestScroll = screenState.products.size > 3

    // Keyed on the pixel value, so the connection receives each new top bar height.
    LaunchedEffect(topBarHeight.floatValue) {
        nestedScrollConnection.updateTopBarHeight(topBarHeight.floatValue)
    }
    // Pushes every new top section height, as written by onSizeChanged below, into the connection.
    LaunchedEffect(topSectionHeight.floatValue) {
        nestedScrollConnection.updateTopSectionHeight(topSectionHeight.floatValue)
    }
    OnChangeEffect(listState.isScrollInProgress) {
        nestedScrollConnection.onScrollInProgressChanged(listState)
    }
    // The caller requests a scroll to top by passing a new scrollToTopKey value, which resets the
    // connection against this list state.
    OnChangeEffect(scrollToTopKey) {
        nestedScrollConnection.reset(listState)
    }

    // With an active filter count above 0 the label includes the count, for example 3 gives the
    // formatted resource with 3. A null or 0 count gives the plain label. When the button is
    // hidden the whole label is null, and the top bar then gets no right-hand text.
    val filterButtonLabel = (
        screenState.filtersButtonCount?.takeIf { it > 0 }?.let { activeFilters ->
            Label.fromResource(
                R.string.product_listing_screen_topbar_filter_button_with_active_filters,
                activeFilters
            )
        } ?: textLabel(localizedString(R.string.product_listing_screen_topbar_filter_button))
        ).takeIf { screenState.isFiltersButtonVisible }

    Column(modifier = modifier) {
        ProductListingTopBar(
            topBarLabel = screenState.topBarTitle,
            topBarSubtitle = screenState.topBarDescription,
            topBarCount = filterButtonLabel,
            onFilterClick = { callback(ProductListingAction.FiltersClicked) },
            onBackPressed = onBackPressed
        )

        // The top section is composed after the body, so it draws on top of whichever body is
        // shown and can slide over it.
        Box(modifier = Modifier.screenBackground().fillMaxSize()) {
            val error = screenState.error
            // Branch order sets priority: loading wins over an error, and an error wins over the
            // empty state. The product list only shows when none of these apply.
            when {
                screenState.isLoading -> Loader(
                    modifier = Modifier.graphicsLayer {
                        // Shifts the loader down by the visible part of the top section. For
                        // example, a 200px section with an offset of 50px moves it down 150px.
                        translationY = topSectionHeight.floatValue - nestedScrollConnection.offset
                    }
                )

                // The error view takes weight 1 so it fills the space above the bottom spacer.
                error != null -> Column {
                    AppErrorView(
                        error,
                        Modifier.automationTag("productListingEAppErrorView")
                            .fillMaxWidth()
                            .weight(1f),
                        onButtonClick = { callback(ProductListingAction.Retry) }
                    )
                    BottomBarSpacer()
                }

                screenState.products.isEmpty() -> EmptyListingContent(
                    title = screenState.topBarTitle,
                    emptyListingCmsPage = screenState.emptyListingCmsPage,
                    cmsViewModelsProvider = cmsViewModelsProvider,
                    cmsComponentErrorHandler = cmsComponentErrorHandler,
                    onBackPressed = onBackPressed
                )

                else -> {
                    val gridModifier = Modifier.fillMaxSize()
                    // The nested scroll connection is attached only for listings with more than
                    // three items. The top padding uses the same height-minus-offset value as the
                    // loader, converted to Dp, so the first item starts under the section's
                    // visible edge.
                    ProductListingGrid(
                        items = screenState.products,
                        lazyListState = listState,
                        shouldUseImageGallery = screenState.quickFilters,
                        cmsViewModelsProvider = cmsViewModelsProvider,
                        cmsComponentErrorHandler = cmsComponentErrorHandler,
                        callback = callback,
                        modifier = if (shouldNestScroll) gridModifier.nestedScroll(nestedScrollConnection) else gridModifier,
                        topPadding = with(LocalDensity.current) {
                            (topSectionHeight.floatValue - nestedScrollConnection.offset).toDp()
                        }
                    )
                }
            }

            // The section moves up by the connection's offset. Its measured height is written back
            // into topSectionHeight, which feeds the padding, the loader shift and the connection.
            ProductListingTopSection(
                screenState,
                cmsViewModelsProvider,
                cmsComponentErrorHandler,
                callback,
                Modifier.automationTag("productListingETopSection")
                    .graphicsLayer { translationY = -nestedScrollConnection.offset }
                    .onSizeChanged { topSectionHeight.floatValue = it.height.toFloat() }
            )
        }
    }

    // Composed outside the Column with the same listState, so LoadNextPage is tied to the list
    // state whichever body branch is showing.
    OnListEndReached(listState) {
        callback(ProductListingAction.LoadNextPage)
    }
}

/**
 * Entry composable: renders Content with its default modifier and turns each lifecycle event into
 * a LifecycleEventReceived action on the same callback.
 */
@Composable
fun ProductListingScreen(
    listState: LazyListState,
    screenState: ProductListingScreenState,
    nestedScrollConnection: ListNestedScrollConnection,
    scrollToTopKey: Int,
    cmsViewModelsProvider: CmsViewModelsProvider,
    cmsComponentErrorHandler: CmsComponentErrorHandler,
    onBackPressed: () -> Unit,
    callback: (ProductListingAction) -> Unit
) {
    Content(
        listState = listState,
        screenState = screenState,
        nestedScrollConnection = nestedScrollConnection,
        scrollToTopKey = scrollToTopKey,
        cmsViewModelsProvider = cmsViewModelsProvider,
        cmsComponentErrorHandler = cmsComponentErrorHandler,
        onBackPressed = onBackPressed,
        callback = callback
    )
    LifecycleEventEffect { event ->
        callback(ProductListingAction.LifecycleEventReceived(event))
    }
}

/**
 * Wraps a LazyColumn on the shared list state. The untyped items, gallery flag, callback, CMS
 * providers and top padding are forwarded unchanged to productListingItems, which builds the lazy
 * items.
 */
@Composable
fun ProductListingGrid(
    items: List<Any>,
    lazyListState: LazyListState,
    shouldUseImageGallery: Boolean,
    cmsViewModelsProvider: CmsViewModelsProvider,
    cmsComponentErrorHandler: CmsComponentErrorHandler,
    callback: (ProductListingAction) -> Unit,
    modifier: Modifier,
    topPadding: Dp
) {
    LazyColumn(
        modifier = modifier.automationTag("productListingScrollContainer"),
        state = lazyListState
    ) {
        productListingItems(
            items,
            shouldUseImageGallery,
            callback,
            cmsViewModelsProvider,
            cmsComponentErrorHandler,
            topPadding
        )
    }
}

/**
 * Shows a titled top bar when a title label exists, with optional subtitle and filter text
 * resolved from their labels. Without a title it shows an icon-only bar using the theme's default
 * top bar icons. Both variants get the same modifier and back handler.
 */
@Composable
fun ProductListingTopBar(
    topBarLabel: Label?,
    topBarSubtitle: Label?,
    topBarCount: Label?,
    onFilterClick: () -> Unit,
    onBackPressed: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The filter click handler is only wired into the titled variant, where the right-hand text
    // acts as the filter button.
    topBarLabel?.let {
        TopBarComposables.TopBarWithTitle(
            modifier = modifier,
            title = it.resolve(),
            subtitle = topBarSubtitle?.resolve(),
            rightContentText = topBarCount?.resolve(),
            onBackPressed = onBackPressed,
            onRightContentClicked = onFilterClick,
            true,
            false
        )
    } ?: TopBarComposables.TopBarWithIcons(
        modifier = modifier,
        defaultIcons = LocalDesignIcons.current.topBarIcons,
        onBackPressed = onBackPressed,
        null,
        true,
        false
    )
}
