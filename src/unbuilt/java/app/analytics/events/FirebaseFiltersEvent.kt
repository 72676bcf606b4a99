package app.analytics.events

import analytics.event.GenericFiltersEvent
import app.json2.FirebaseEvent
import app.types.cmsResponseBoolPair
import app.types.cmsResponseDoublePair
import app.types.cmsResponseStringPair

/**
       filters,
        sort
        price_from=cena
        price_to=cena
        size=rozmiar
        promotion
        color=kod koloru
        brand=nazwa marki
        dynamic_filters=kody filtrów
        user_price_from,
        user_price_to,
        user_size,
        user_promotion,
        user_color,
        user_brand,
        user_dynamic_filters,
 */

data class FirebaseFiltersEvent(
    val sort: String,
    val price_from: Double?,
    val price_to: Double?,
    val size: String?,
    val promotion: Boolean,
    val color: String?,
    val brand: String?,
    val dynamic_filters: String?,
    val user_price_from: Double?,
    val user_price_to: Double?,
    val user_size: String?,
    val user_promotion: Boolean,
    val user_color: String?,
    val user_brand: String?,
    val user_dynamic_filters: String?,
) : FirebaseEvent {
    /**
     * Maps the camelCase generic fields one to one; each user_ field is paired with its non-user
     * counterpart.
     */
    constructor(event: GenericFiltersEvent) : this(
        sort = event.sort,
        price_from = event.priceFrom,
        price_to = event.priceTo,
        size = event.size,
        promotion = event.promotion,
        color = event.color,
        brand = event.brand,
        dynamic_filters = event.dynamicFilters,
        user_price_from = event.userPriceFrom,
        user_price_to = event.userPriceTo,
        user_size = event.userSize,
        user_promotion = event.userPromotion,
        user_color = event.userColor,
        user_brand = event.userBrand,
        user_dynamic_filters = event.userDynamicFilters,
    )

    override val eventName: String = "filters"

    /**
     * Key prefixes are inconsistent ("filter_" for sort, price and size, "filters_" for promotion,
     * colour and brand, none for dynamic_filters) and must stay exactly as they are for the
     * reports that read them. The double helper takes value first and the string and bool helpers
     * take key first. The promotion flags are non-null booleans and are always sent; the nullable
     * prices and strings may be null.
     */
    override val eventParams: Map<String, Any?>
        get() = listOfNotNull(
            cmsResponseStringPair("filter_sort", sort),
            cmsResponseDoublePair(price_from, "filter_price_from"),
            cmsResponseDoublePair(price_to, "filter_price_to"),
            cmsResponseStringPair("filter_size", size),
            cmsResponseBoolPair("filters_promotion", promotion),
            cmsResponseStringPair("filters_color", color),
            cmsResponseStringPair("filters_brand", brand),
            cmsResponseStringPair("dynamic_filters", dynamic_filters),
            cmsResponseDoublePair(user_price_from, "user_filter_price_from"),
            cmsResponseDoublePair(user_price_to, "user_filter_price_to"),
            cmsResponseStringPair("user_filter_size", user_size),
            cmsResponseBoolPair("user_filters_promotion", user_promotion),
            cmsResponseStringPair("user_filters_color", user_color),
            cmsResponseStringPair("user_filters_brand", user_brand),
            cmsResponseStringPair("user_dynamic_filters", user_dynamic_filters),

            ).toMap()
}
