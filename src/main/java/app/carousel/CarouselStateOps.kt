package app.carousel

import analytics.event.GenericCarouselSelectItemEvent
import homefeed.sections.CarouselProduct
import homefeed.sections.CmsMainCategoriesPagerItem

/**
 * Selects the category of the tab at tabIndex in the page's category tabs; an index with no tab
 * leaves the state unchanged.
 */
internal fun selectCategoryTab(state: CmsComponentState, tabIndex: Int): CmsComponentState =
    CmsComponentState(
        state.items.map { item ->
            val tab = (item as? CmsMainCategoriesPagerItem)?.data?.tabs?.getOrNull(tabIndex)
            if (tab != null) (item as CmsMainCategoriesPagerItem).copy(selectedCategoryId = tab.categoryId) else item
        },
    )

/**
 * The click on a carousel product: the carousel's list name and position, the deeplink's
 * campaign id and hash, and the carousel's analytics tag as its container.
 */
internal fun productClickEvent(
    product: CarouselProduct,
    position: Int,
    listName: String?,
    campaignId: String?,
    campaignHash: String?,
    containerName: String?,
) = GenericCarouselSelectItemEvent(
    listName.orEmpty(),
    campaignId,
    campaignHash,
    product.toGenericSimpleProduct(),
    position,
    null,
    containerName,
)
