/*
 * Loads page-builder CMS pages and turns their components into models for the home screen and the
 * product page. Both public methods build a page key with getCmsUrl from the store and department
 * settings, fetch the page through HomeEndpoint, parse its JSON, and read the default slot of the
 * page's first default slot. getCmsComponents maps each known component type to a home model and
 * drops the rest. getProductPageCmsCarousel keeps only the first large carousel and fills it with
 * products from a function the caller supplies.
 */
package pl.jaltavik.data.repository

import cmsmapper.isRegulationsCarousel
import cmsmapper.toCmsItems
import cmsparser.toCmsPage
import homecms.HomeBoxBenefits
import homecms.HomeBoxPhotos
import homecms.HomeCarouselLarge
import homecms.HomeCategories
import homecms.HomeComponent
import homecms.HomeMainBanner
import homecms.HomeMainBannerWithRegulations
import homecms.HomeProductsBannerLarge
import homecms.HomeProductsBannerSmall
import homerepository.HomeCmsRepository
import java.util.Objects
import kotlinx.coroutines.flow.first
import pl.jaltavik.base.common.core.model.WebStore
import pl.jaltavik.base.common.core.model.defaultShoppingDepartment
import pl.jaltavik.data.endpoint.HomeEndpoint
import pl.jaltavik.data.model.cms.components.CmsAppEobBoxBenefits
import pl.jaltavik.data.model.cms.components.CmsAppEobBoxPhotos
import pl.jaltavik.data.model.cms.components.CmsAppEobCarouselLarge
import pl.jaltavik.data.model.cms.components.CmsAppEobCategories
import pl.jaltavik.data.model.cms.components.CmsAppEobMainBannerPromoCarousel
import pl.jaltavik.data.model.cms.components.CmsAppEobProductsBannerPhotoLargeCarousel
import pl.jaltavik.data.model.cms.components.CmsAppEobProductsBannerPhotoSmallCarousel
import pl.jaltavik.data.model.cms.components.slots.CmsAppEobText
import pl.jaltavik.data.proto.DepartmentSettingsDataStore
import pl.jaltavik.data.proto.StoreSettingsDataStore
import productcarousel.CarouselHeader
import productcarousel.CarouselProduct
import productcarousel.ProductPageCmsCarousel
import productrepository.ProductCmsRepository

/**
 * One instance serves both the home and the product repository interfaces, so both pages share the
 * same key building and parsing steps.
 */
class CmsRepositoryImpl(
    private val homeEndpoint: HomeEndpoint,
    private val storeSettingsDataStore: StoreSettingsDataStore,
    private val departmentSettingsDataStore: DepartmentSettingsDataStore
) : HomeCmsRepository, ProductCmsRepository {

    /**
     * These parts are joined with the department and store into the page key; for example,
     * department "x" and store "de" give "app-home-x-de".
     */
    private val urlPrefix = "app"
    private val homePageName = "home"
    private val productPageName = "product"

    /**
     * The department given here is used instead of the stored one, but an empty value is still
     * replaced by the default department in getCmsUrl.
     */
    override suspend fun getCmsComponents(department: String): List<HomeComponent> {
        val url = getCmsUrl(pageName = homePageName, department = department)
        val response = homeEndpoint.getPageBuilderCmsPage(url)
        // If the response has no page builder or no JSON, this throws a NullPointerException with
        // this message, and the call fails instead of returning an empty list.
        val json = Objects.requireNonNull(response.pageBuilder?.json, "Page builder json is null")
        // Unparseable JSON or any missing level, such as a page with no slots, ends in an empty
        // list, so the method returns no components rather than failing.
        val components = json.toCmsPage()
            ?.slots
            ?.default
            ?.firstOrNull()
            ?.slots
            ?.default
            ?: emptyList()

        // Components keep their page order; any type not matched below maps to null and is dropped
        // by mapNotNull.
        return components.mapNotNull { component ->
            when {
                component is CmsAppEobMainBannerPromoCarousel -> {
                    with(component.props) {
                        // Blank text on a regulations carousel still gives the regulations
                        // variant, with isRegulationsCarousel true; non-blank text on another
                        // banner gives it with isRegulationsCarousel false.
                        if (regulationsText.isNotBlank() || component.isRegulationsCarousel()) {
                            HomeMainBannerWithRegulations(
                                imageUrl = imageUrl,
                                listingName = listingName,
                                women = women,
                                men = men,
                                child = child,
                                firstText = firstText,
                                secondText = secondText,
                                barText = barText,
                                counterStartDate = counterStartDate,
                                counterEndDate = counterEndDate,
                                regulationsText = regulationsText,
                                regulationsPdf = regulationsPdf,
                                regulationsLink = regulationsLink,
                                isRegulationsCarousel = component.isRegulationsCarousel(),
                                deepLink = deepLink,
                                deepLinkSku = deepLinkSku,
                                customCampaignId = customCampaignId,
                                promoCode = promoCode,
                                itemsCount = itemsCount
                            )
                        } else {
                            // The plain banner carries the same fields minus the three regulations
                            // fields and the carousel flag.
                            HomeMainBanner(
                                imageUrl = imageUrl,
                                listingName = listingName,
                                women = women,
                                men = men,
                                child = child,
                                firstText = firstText,
                                secondText = secondText,
                                barText = barText,
                                counterStartDate = counterStartDate,
                                counterEndDate = counterEndDate,
                                deepLink = deepLink,
                                deepLinkSku = deepLinkSku,
                                customCampaignId = customCampaignId,
                                promoCode = promoCode,
                                itemsCount = itemsCount
                            )
                        }
                    }
                }

                // The large and small product banners read identical fields and differ only in the
                // model type they produce; items come from the component's child slots.
                component is CmsAppEobProductsBannerPhotoLargeCarousel -> HomeProductsBannerLarge(
                    imageUrl = component.props.imageUrl,
                    listingName = component.props.listingName,
                    deepLink = component.props.deepLink,
                    customCampaignId = component.props.customCampaignId,
                    deepLinkSku = component.props.deepLinkSku,
                    defaultValue = component.props.defaultValue,
                    itemsCount = component.props.itemsCount,
                    items = component.slots.default.toCmsItems()
                )

                component is CmsAppEobProductsBannerPhotoSmallCarousel -> HomeProductsBannerSmall(
                    imageUrl = component.props.imageUrl,
                    listingName = component.props.listingName,
                    deepLink = component.props.deepLink,
                    customCampaignId = component.props.customCampaignId,
                    deepLinkSku = component.props.deepLinkSku,
                    defaultValue = component.props.defaultValue,
                    itemsCount = component.props.itemsCount,
                    items = component.slots.default.toCmsItems()
                )

                // Photo boxes carry only their child items and read no props.
                component is CmsAppEobBoxPhotos -> HomeBoxPhotos(
                    items = component.slots.default.toCmsItems()
                )

                // On the home page the carousel's items come from its CMS child slots, whereas the
                // product page fills its carousel with fetched products.
                component is CmsAppEobCarouselLarge -> HomeCarouselLarge(
                    itemsCount = component.props.itemsCount,
                    listingName = component.props.listingName,
                    women = component.props.women,
                    men = component.props.men,
                    child = component.props.child,
                    deepLink = component.props.deepLink,
                    deepLinkSku = component.props.deepLinkSku,
                    defaultValue = component.props.defaultValue,
                    idIxlera = component.props.idIxlera,
                    items = component.slots.default.toCmsItems()
                )

                component is CmsAppEobBoxBenefits -> HomeBoxBenefits(
                    items = component.slots.default.toCmsItems()
                )

                component is CmsAppEobCategories -> HomeCategories(
                    link = component.props.link,
                    customCampaignId = component.props.customCampaignId,
                    items = component.slots.default.toCmsItems()
                )

                else -> null
            }
        }
    }

    /**
     * Each call reads the first current value of each settings flow and suspends until one is
     * available. With department left null, the stored department is used.
     */
    private suspend fun getCmsUrl(pageName: String, department: String? = null): String {
        // The default or an unset store falls back to the "pl" page variant
        val store = storeSettingsDataStore.getStore().first().let { store ->
            if (store == WebStore.DEFAULT.store || store.isEmpty()) {
                "pl"
            } else {
                store
            }
        }
        // An explicit department takes priority over the stored one, and an empty result from
        // either becomes the default department code.
        val dep = (department ?: departmentSettingsDataStore.getShoppingDepartment().first()).let {
            if (it.isEmpty()) {
                defaultShoppingDepartment.code
            } else {
                it
            }
        }
        // Example: store "de" with stored department "" gives "app-product-<default code>-de",
        // where <default code> is defaultShoppingDepartment.code.
        return "$urlPrefix-$pageName-$dep-$store"
    }

    /**
     * Returns null when the product page has no large carousel, and in that case fetchProducts is
     * never called.
     */
    override suspend fun getProductPageCmsCarousel(
        fetchProducts: suspend (String) -> List<CarouselProduct>
    ): ProductPageCmsCarousel? {
        val url = getCmsUrl(pageName = productPageName)
        val response = homeEndpoint.getPageBuilderCmsPage(url)
        // Fails in the same way as the home page when the page builder JSON is missing.
        val json = Objects.requireNonNull(response.pageBuilder?.json, "Page builder json is null")
        val components = json.toCmsPage()
            ?.slots
            ?.default
            ?.firstOrNull()
            ?.slots
            ?.default
            ?: emptyList()
        // Only the first large carousel in page order is used, and any later ones are ignored.
        val carousel = components.mapNotNull {
            if (it is CmsAppEobCarouselLarge) it else null
        }.firstOrNull() ?: return null
        // The carousel's deepLink is passed to fetchProducts exactly once to load the products it
        // shows.
        val products = fetchProducts(carousel.props.deepLink)
        // Non-numeric itemsCount shows every fetched product. With "4" and 6 products, 4 are shown
        // and the link is visible; with "abc", maxItems is 6 and the link stays hidden.
        val maxItems = carousel.props.itemsCount.toIntOrNull() ?: products.size
        val property = carousel.props
        // The header comes from the first text component among the carousel's child slots, and it
        // is null when the carousel has none.
        val header = carousel.slots.default
            .mapNotNull { if (it is CmsAppEobText) it else null }
            .takeIf { it.isNotEmpty() }
            ?.firstOrNull()
            ?.let {
                CarouselHeader(firstText = it.props.firstText, secondText = it.props.secondText)
            }
        // itemsCount is passed on as the raw CMS string, while the items list is already cut to
        // maxItems.
        return ProductPageCmsCarousel(
            itemsCount = property.itemsCount,
            listingName = property.listingName,
            women = property.women,
            men = property.men,
            child = property.child,
            deepLink = property.deepLink,
            deepLinkSku = property.deepLinkSku,
            defaultValue = property.defaultValue,
            idIxlera = property.idIxlera,
            isLinkVisible = products.size > maxItems,
            items = products
                .take(maxItems)
                .toList(),
            header = header,
        )
    }
}
