/*
 * Translates a generic filters event into the Firebase filters event by copying fifteen fields: a
 * sort value, seven filter values, and seven matching fields with a user_ prefix. The secondary
 * constructor copies field by field, and params maps each property to an analytics key. Nothing is
 * derived or validated along the way.
 */
package app.analytics.events

import app.analytics.stringParam
import app.analytics.doubleParam
import app.analytics.booleanParam
import analytics.event.GenericFiltersEvent
import app.json2.FirebaseEvent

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
     * This is a pure field copy, so a new filter has to be added here, in the primary constructor
     * and in params, or it never reaches Firebase.
     */
    constructor(event: GenericFiltersEvent) : this(
        sort = event.sort,
        price_from = event.price_from,
        price_to = event.price_to,
        size = event.size,
        promotion = event.promotion,
        color = event.color,
        brand = event.brand,
        dynamic_filters = event.dynamic_filters,
        user_price_from = event.user_price_from,
        user_price_to = event.user_price_to,
        user_size = event.user_size,
        user_promotion = event.user_promotion,
        user_color = event.user_color,
        user_brand = event.user_brand,
        user_dynamic_filters = event.user_dynamic_filters,
    )

    override val eventName: String = "filters"

    /**
     * Keys differ from property names: sort goes out as filter_sort, promotion as
     * filters_promotion and color as filters_color, so renaming a property must leave these
     * strings alone. Any helper result that is null is dropped by listOfNotNull, so that filter is
     * absent from the map rather than present with a null value.
     */
    override val params: Map<String, Any?>
        get() = listOfNotNull(
            stringParam("filter_sort", sort),
            price_from.doubleParam("filter_price_from"),
            price_to.doubleParam("filter_price_to"),
            stringParam("filter_size", size),
            booleanParam("filters_promotion", promotion),
            stringParam("filters_color", color),
            stringParam("filters_brand", brand),
            stringParam("dynamic_filters", dynamic_filters),
            user_price_from.doubleParam("user_filter_price_from"),
            user_price_to.doubleParam("user_filter_price_to"),
            stringParam("user_filter_size", user_size),
            booleanParam("user_filters_promotion", user_promotion),
            stringParam("user_filters_color", user_color),
            stringParam("user_filters_brand", user_brand),
            stringParam("user_dynamic_filters", user_dynamic_filters),

            ).toMap()
}
