/*
 * Maps a product's attribute JSON object onto typed Kotlin properties through Moshi, where each
 * property reads the key named in its @Json annotation rather than its Kotlin name. Every property
 * has a default instance, so the class can be built with any subset of arguments. marketingActions
 * is the only property typed as nullable. The companion holds the key strings and a public list of
 * keys.
 */
package pl.jaltavik.data.model.product

import com.squareup.moshi.Json

data class Values(
    @Json(name = Values.MODEL_KEY) val model: Model = Model(),
    @Json(name = Values.MANUFACTURER_KEY) val manufacturer: Manufacturer = Manufacturer(),
    @Json(name = Values.PRICE_KEY) val price: Price = Price(),
    @Json(name = Values.IMAGES_KEY) val images: Images = Images(),
    @Json(name = Values.FINAL_PRICE_KEY) val finalPrice: Price = Price(),
    @Json(name = Values.MAIN_DISCOUNT_KEY) val discount: ResponseDiscount = ResponseDiscount(),
    @Json(name = Values.OMNIBUS_DISCOUNT_KEY) val omnibusDiscount: ResponseOmnibusDiscount = ResponseOmnibusDiscount(),
    @Json(name = Values.BRAND_KEY) val brand: Brand = Brand(),
    @Json(name = Values.PRODUCT_BADGE_KEY) val productBadge: ResponseProductBadge = ResponseProductBadge(),
    @Json(name = Values.MAIN_COLOR_KEY) val mainColor: ProductColor = ProductColor(),
    @Json(name = Values.COLOR_KEY) val color: ProductColor = ProductColor(),
    @Json(name = Values.FASHION_KEY) val fashion: Fashion = Fashion(),
    @Json(name = Values.FULL_NAME) val fullName: FullName = FullName(),
    @Json(name = Values.MARKETING_ACTIONS) val marketingActions: MarketingActionsContainer? = MarketingActionsContainer(),
    @Json(name = Values.ACTION_LABEL) val actionLabel: ActionLabelContainer = ActionLabelContainer(),
    @Json(name = "omnibus_price") val omnibusPrice: OmnibusPrice = OmnibusPrice()
) {
    /**
     * The key constants are private, so only the annotations above use them; outside code sees
     * only VALUES_TO_BE_SELECTED.
     */
    companion object {
        private const val MODEL_KEY = "model"
        /**
         * brand reads producent, while manufacturer reads its own separate manufacturer key.
         */
        private const val BRAND_KEY = "producent"
        private const val MANUFACTURER_KEY = "manufacturer"
        private const val PRICE_KEY = "price"
        private const val IMAGES_KEY = "images"
        private const val FINAL_PRICE_KEY = "final_price"
        private const val MAIN_DISCOUNT_KEY = "discount"
        private const val OMNIBUS_DISCOUNT_KEY = "omnibus_discount"
        private const val PRODUCT_BADGE_KEY = "product_badge"
        private const val MAIN_COLOR_KEY = "main_color"
        /**
         * JSON keys are case-sensitive, so the capital K must be kept.
         */
        private const val COLOR_KEY = "Kolor"
        private const val FASHION_KEY = "fason"
        private const val FULL_NAME = "nazwa_wyswietlana"
        private const val MARKETING_ACTIONS = "akcje_marketingowe"
        private const val ACTION_LABEL = "action_label"

        /**
         * Lists every key read above except Kolor, written as literals rather than the constants,
         * so a key changed in one place stays unchanged in the other.
         */
        val VALUES_TO_BE_SELECTED = arrayListOf(
            "action_label",
            "producent",
            "fason",
            "final_price",
            "nazwa_wyswietlana",
            "images",
            "main_color",
            "discount",
            "omnibus_discount",
            "manufacturer",
            "akcje_marketingowe",
            "model",
            "omnibus_price",
            "price",
            "product_badge"
        )
    }
}
