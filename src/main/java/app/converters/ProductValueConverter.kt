/*
 * Turns one of 30 API value types into a ValueWrapper of its raw value for Retrofit, with the
 * index fixed at construction choosing the type. Each call casts the argument, reads value and
 * wraps it in a new ValueWrapper, so an instance accepts only one type. Indices 0 to 28 have
 * explicit cases, and all others fall to APIAdViewUrl.
 */
package app.converters

import app.util.value.ValueWrapper
import retrofit2.Converter

import com.valvotra.api.model.APIAccountExistenceStatus
import com.valvotra.api.model.APIAdClickUrl
import com.valvotra.api.model.APIAdViewUrl
import com.valvotra.api.model.APICategoryId
import com.valvotra.api.model.APICmsAnalyticsTag
import com.valvotra.api.model.APICmsCampaignId
import com.valvotra.api.model.APIDisplaySize
import com.valvotra.api.model.APIFashionLabel
import com.valvotra.api.model.APIFootwearSize
import com.valvotra.api.model.APIInStoreId
import com.valvotra.api.model.APIKeyboardLayout
import com.valvotra.api.model.APIPageCategory
import com.valvotra.api.model.APIProductBrandName
import com.valvotra.api.model.APIProductInternationalSize
import com.valvotra.api.model.APIProductModelName
import com.valvotra.api.model.APIProductName
import com.valvotra.api.model.APIProductQuantity
import com.valvotra.api.model.APIProductSearchQuery
import com.valvotra.api.model.APIProductSize
import com.valvotra.api.model.APIProductSku
import com.valvotra.api.model.APIResetToken
import com.valvotra.api.model.APISearchFilterId
import com.valvotra.api.model.APISearchFilterItemId
import com.valvotra.api.model.APIShareLink
import com.valvotra.api.model.APIShortProductName
import com.valvotra.api.model.APIStoreId
import com.valvotra.api.model.APIIxleraApiKey
import com.valvotra.api.model.APIIxleraUUID
import com.valvotra.api.model.APIUrlRegex
import com.valvotra.api.model.APIVimeoId

// The index selects which API value type this instance unwraps.
class ProductValueConverter(wrapper: ValueWrapper<*>, val index: Int) : Converter<Any?, Any?> {
    /**
     * A cast to the wrong type throws ClassCastException, and a null argument throws as well,
     * since every target type is non-null. The converter adds no handling, so errors reach its
     * caller.
     */
    override fun convert(o: Any?): Any? = when (index) {
        // Example: index 0 with an APIProductSize returns ValueWrapper(size.value), while index 1
        // expects an APIIxleraApiKey instead.
        0 -> ValueWrapper((o as APIProductSize).value)
        1 -> ValueWrapper((o as APIIxleraApiKey).value)
        2 -> ValueWrapper((o as APIInStoreId).value)
        3 -> ValueWrapper((o as APIProductSku).value)
        4 -> ValueWrapper((o as APIProductName).value)
        5 -> ValueWrapper((o as APIProductModelName).value)
        6 -> ValueWrapper((o as APIProductBrandName).value)
        7 -> ValueWrapper((o as APIFashionLabel).value)
        8 -> ValueWrapper((o as APIShareLink).value)
        9 -> ValueWrapper((o as APIProductInternationalSize).value)
        10 -> ValueWrapper((o as APIResetToken).value)
        11 -> ValueWrapper((o as APIProductQuantity).value)
        12 -> ValueWrapper((o as APIFootwearSize).value)
        13 -> ValueWrapper((o as APIUrlRegex).value)
        14 -> ValueWrapper((o as APIDisplaySize).value)
        15 -> ValueWrapper((o as APIVimeoId).value)
        16 -> ValueWrapper((o as APIShortProductName).value)
        17 -> ValueWrapper((o as APISearchFilterId).value)
        18 -> ValueWrapper((o as APISearchFilterItemId).value)
        19 -> ValueWrapper((o as APIPageCategory).value)
        20 -> ValueWrapper((o as APICategoryId).value)
        21 -> ValueWrapper((o as APIAccountExistenceStatus).value)
        // Indices 22 and 1 take different types, APIIxleraUUID and APIIxleraApiKey, so an instance
        // built for one rejects the other.
        22 -> ValueWrapper((o as APIIxleraUUID).value)
        23 -> ValueWrapper((o as APIProductSearchQuery).value)
        24 -> ValueWrapper((o as APIStoreId).value)
        25 -> ValueWrapper((o as APIKeyboardLayout).value)
        26 -> ValueWrapper((o as APICmsCampaignId).value)
        27 -> ValueWrapper((o as APICmsAnalyticsTag).value)
        // Index 28 is the last explicit case. 29 or any out-of-range index, negative included,
        // casts to APIAdViewUrl, and an index-28 instance given an APIAdViewUrl throws.
        28 -> ValueWrapper((o as APIAdClickUrl).value)
        else -> ValueWrapper((o as APIAdViewUrl).value)
    }
}
