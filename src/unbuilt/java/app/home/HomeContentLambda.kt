/*
 * Builds composable lambdas for two page bodies: a full-size CMS page inside a pull-refresh scope,
 * and a product page header item for a lazy list. The CMS body wraps each CMS intent in
 * CallCmsIntent before handing it to the home intent callback. It also attaches the panel scroll
 * connection as nested scroll, so CMS scrolling reaches the bottom bar panel. The header lays out
 * its parts in a fixed order: gallery, optional first notice, product info, delivery info, spacing
 * and dividers. It forwards tap and size events as ProductPageIntents.
 */
package app.home

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import app.cms.CmsContent
import app.cms.CmsScrollState
import app.cmsscreen.CmsScreenState
import app.menu.BottomBarPanelScrollConnection
import app.productpage.ProductPageIntent
import app.productpage.ui.ProductDeliveryInfo
import app.productpage.ui.ProductGallery
import app.productpage.ui.ProductInfo
import app.productpage.ui.ProductNotice
import app.productpage.ui.SectionDivider
import app.offer.ProductPageScreenState
import app.ui.spacer.VerticalSpacer
import app.ui.insets.BottomInsetSpacer
import app.ui.modifier.testIdentifier
import app.ui.pullrefresh.PullRefreshScope
import app.ui.theme.ValvotraTheme
import app.util.firstNotice
import com.valvotra.modivoapp.component.appnavigator.ProductPageArgs
import kotlinx.coroutines.CoroutineScope

/**
 * listState should be the same state the panel connection was built from, as in HomeScreen, so the
 * CMS list and the panel track one scroll position.
 */
internal fun cmsPageContent(
    cmsState: CmsScreenState,
    listState: LazyListState,
    onIntent: (HomeIntent) -> Unit,
    panelScrollState: BottomBarPanelScrollConnection,
): @Composable PullRefreshScope.() -> Unit =
    {
        CmsContent(
            cmsState.page,
            { cmsIntent -> onIntent(CallCmsIntent(cmsIntent)) },
            Modifier
                .testIdentifier("cmsScrollContainer")
                .fillMaxSize()
                .nestedScroll(panelScrollState),
            CmsScrollState(listState),
            { },
        )
    }

/**
 * Name, brand, images and sizes come from the navigation args, while the price comes from the
 * selected size variant and is null when none is selected.
 */
internal fun productPageHeaderItem(
    state: ProductPageScreenState,
    scope: CoroutineScope,
    onIntent: (ProductPageIntent) -> Unit,
    args: ProductPageArgs,
): @Composable LazyItemScope.() -> Unit =
    {
        ProductGallery(state, scope, onIntent)
        val notice = firstNotice(state.notices)
        if (notice != null) {
            // Only the first notice is shown, and nothing is shown when firstNotice returns null.
            ProductNotice(notice)
        }
        ProductInfo(
            null,
            state,
            args.name,
            args.brand,
            args.images,
            args.sizes?.map { it.size.value },
            null,
            state.selectedSizeVariant?.price(),
            { onIntent(ProductPageIntent.OpenSizeSelection(state)) },
            { onIntent(ProductPageIntent.OpenSizeGuide) },
            { onIntent(ProductPageIntent.OpenDeliveryInfo) },
            { onIntent(ProductPageIntent.SelectSize(it)) },
        )
        ProductDeliveryInfo(false, false, null) { }
        VerticalSpacer(ValvotraTheme.dimens.spacingM)
        SectionDivider()
        SectionDivider()
        BottomInsetSpacer()
    }
