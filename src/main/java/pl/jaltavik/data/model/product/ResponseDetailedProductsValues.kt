/*
 * Holds one product's detailed attribute values as Moshi reads them from JSON, with each
 * constructor property bound to a response key through a name constant in the companion object.
 * Every nested value has a default, so a key missing from the response yields an empty object
 * rather than a failure. The manufacturer table and size suggestion are the exceptions: they stay
 * null when absent. The companion also keeps a list of attribute keys that is wider than the set
 * of mapped properties.
 */
package pl.jaltavik.data.model.product

import com.squareup.moshi.Json

/**
 * With Moshi's Kotlin support, a missing key takes the property's default. An explicit JSON null
 * for a non-nullable property such as price fails parsing, so only manufacturerTable,
 * marketingActions and sizeSuggestion accept null. marketingActions differs from the other two: it
 * falls back to an empty container when its key is absent, yet it can still end up null when the
 * response sends null. finalPrice and omnibusPrice reuse the Price type of price, and mainColor
 * and color share ProductColor.
 */
data class ResponseDetailedProductsValues(
    @Json(name = MODEL_KEY) val model: Model = Model(),
    @Json(name = MANUFACTURER_KEY) val manufacturer: Manufacturer = Manufacturer(),
    @Json(name = PRICE_KEY) val price: Price = Price(),
    @Json(name = IMAGES_KEY) val images: Images = Images(),
    @Json(name = FINAL_PRICE_KEY) val finalPrice: Price = Price(),
    @Json(name = OMNIBUS_PRICE_KEY) val omnibusPrice: Price = Price(),
    @Json(name = MAIN_DISCOUNT_KEY) val discount: ResponseDiscount = ResponseDiscount(),
    @Json(name = OMNIBUS_DISCOUNT_KEY) val omnibusDiscount: ResponseOmnibusDiscount = ResponseOmnibusDiscount(),
    @Json(name = BRAND_KEY) val brand: Brand = Brand(),
    @Json(name = PRODUCT_BADGE_KEY) val productBadge: ResponseProductBadge = ResponseProductBadge(),
    @Json(name = MAIN_COLOR_KEY) val mainColor: ProductColor = ProductColor(),
    @Json(name = COLOR_KEY) val color: ProductColor = ProductColor(),
    @Json(name = MANUFACTURER_TABLE_KEY) val manufacturerTable: ManufacturerTable? = null,
    @Json(name = FASHION_KEY) val fashion: Fashion = Fashion(),
    @Json(name = PRODUCT_GROUP_ASSOCIATED_ATTRIBUTE_NAME_KEY) val productGroupAssociated: ResponseProductGroupAssociated = ResponseProductGroupAssociated(),
    @Json(name = FULL_NAME_KEY) val fullName: FullName = FullName(),
    @Json(name = MARKETING_ACTIONS_KEY) val marketingActions: MarketingActionsContainer? = MarketingActionsContainer(),
    @Json(name = ACTION_LABEL_KEY) val actionLabel: ActionLabelContainer = ActionLabelContainer(),
    @Json(name = URL_KEY) val urlKey: UrlKey = UrlKey(),
    @Json(name = SIZE_SUGGESTION) val sizeSuggestion: ResponseSizeSuggestion? = null
) {
    // The constants serve both as the @Json names above and as entries of SELECTED_VALUES. Several
    // of them, such as ECO_FRIENDLY_KEY, INDEX_KEY, SERIES_NAME_KEY and HOT_DEAL_KEY, are listed
    // there but are read into no property of this class.
    companion object {

        const val MODEL_KEY = "model"
        const val IMAGES_KEY = "images"
        const val PRICE_KEY = "price"
        const val FINAL_PRICE_KEY = "final_price"
        const val OMNIBUS_PRICE_KEY = "omnibus_price"
        const val MAIN_DISCOUNT_KEY = "discount"
        const val OMNIBUS_DISCOUNT_KEY = "omnibus_discount"
        const val MANUFACTURER_WITH_COLLECTION_KEY = "manufacturer_with_collection"
        const val ECO_FRIENDLY_KEY = "eco_friendly"
        const val INDEX_KEY = "index"
        const val TECHNOLOGY_ENTITY_KEY = "technologie_entity"
        /**
         * Brand is read from its own key, separate from MANUFACTURER_KEY, so brand and
         * manufacturer are filled from different entries of the response.
         */
        const val BRAND_KEY = "producent"
        const val MANUFACTURER_KEY = "manufacturer"
        const val MANUFACTURER_TABLE_KEY = "tabela_producent"
        const val PRODUCT_ACTIVE_KEY = "product_active"
        const val PRODUCT_BADGE_KEY = "product_badge"
        const val SERIES_NAME_KEY = "series_name"
        /**
         * Moshi matches JSON names case-sensitively, so this capitalised key must match the
         * response exactly.
         */
        const val COLOR_KEY = "Kolor"
        const val MAIN_COLOR_KEY = "main_color"
        const val FASHION_KEY = "fason"
        const val CORPULENCE_KEY = "tegosc"
        const val CLOTHES_SIZE_KEY = "clothes_size"
        const val HOT_DEAL_KEY = "hot_deal"
        const val SIZE_TYPE_KEY = "size_type"
        const val PRODUCT_GROUP_ASSOCIATED_ATTRIBUTE_NAME_KEY = "product_group_associated"
        const val FULL_NAME_KEY = "nazwa_wyswietlana"
        const val FULL_NAME_FRONT_KEY = "nazwa_wyswietlana_front"
        const val MARKETING_ACTIONS_KEY = "akcje_marketingowe"
        /**
         * Holds the same string as ACTION_LABEL_KEY, which is the constant the actionLabel
         * annotation uses.
         */
        const val ACTION_LABEL = "action_label"
        const val ACTION_LABEL_KEY = "action_label"
        const val BARGAIN_KEY = "okazja"
        const val URL_KEY = "url_key"
        /**
         * Private, so it is usable only inside this class, where SELECTED_VALUES is its one use.
         */
        private const val EAN_KEY = "ean"
        /**
         * Private, yet usable in the sizeSuggestion annotation because the companion belongs to
         * this class.
         */
        private const val SIZE_SUGGESTION = "size_suggestion"

        /**
         * Gathers the key constants together with literal attribute names written inline, which
         * have no constant of their own. Being an ArrayList, it keeps entries in the order written
         * here and does not collapse repeated strings.
         */
        val SELECTED_VALUES: ArrayList<String> = arrayListOf(
            PRODUCT_ACTIVE_KEY,
            PRODUCT_BADGE_KEY,
            MANUFACTURER_KEY,
            MANUFACTURER_WITH_COLLECTION_KEY,
            CLOTHES_SIZE_KEY,
            MAIN_COLOR_KEY,
            MAIN_DISCOUNT_KEY,
            OMNIBUS_DISCOUNT_KEY,
            OMNIBUS_PRICE_KEY,
            ECO_FRIENDLY_KEY,
            FASHION_KEY,
            FINAL_PRICE_KEY,
            CORPULENCE_KEY,
            HOT_DEAL_KEY,
            IMAGES_KEY,
            MODEL_KEY,
            FULL_NAME_KEY,
            FULL_NAME_FRONT_KEY,
            BARGAIN_KEY,
            PRICE_KEY,
            BRAND_KEY,
            PRODUCT_GROUP_ASSOCIATED_ATTRIBUTE_NAME_KEY,
            SERIES_NAME_KEY,
            SIZE_TYPE_KEY,
            INDEX_KEY,
            ACTION_LABEL_KEY,
            MARKETING_ACTIONS_KEY,
            TECHNOLOGY_ENTITY_KEY,
            URL_KEY,
            COLOR_KEY,
            MANUFACTURER_TABLE_KEY,
            ACTION_LABEL,
            "flatlenght_safesize",
            "maximum_shoe_size",
            "dlugosc_rekawiczki_cm_variant",
            "szerokosc_rekawiczki_cm_variant",
            "dlugosc_palca_srodkowego_variant",
            "wysokosc_szala_variant",
            "calkowita_dlugosc_paska_variant",
            "calkowita_dlugosc_szala_variant",
            "dlugosc_do_pierwszej_dziurki_variant",
            "dlugosc_do_ostatniej_dziurki_variant",
            EAN_KEY,
            "true_size_child",
            "true_size_female",
            "true_size_male"
        )
    }
}
