package app.converters

import network.Converter
import network.ValueWrapper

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
class ProductValueConverter(wrapper: ValueWrapper, val index: Int) : Converter {
    /**
     * Any index outside 0 to 28, including a negative one, falls through to the APIAdViewUrl cast,
     * so a wrong index never fails on its own; it only surfaces as a ClassCastException when the
     * input is not that type.
     */
    override fun convert(o: Any?): Any? = when (index) {
        // Each branch casts with "as", so a null input or an input of another type throws rather
        // than returning null; the index and the runtime type of the value must be kept in step by
        // whoever builds this converter.
        0 -> ValueWrapper.wrap((o as APIProductSize).value)
        1 -> ValueWrapper.wrap((o as APIIxleraApiKey).value)
        2 -> ValueWrapper.wrap((o as APIInStoreId).value)
        3 -> ValueWrapper.wrap((o as APIProductSku).value)
        4 -> ValueWrapper.wrap((o as APIProductName).value)
        5 -> ValueWrapper.wrap((o as APIProductModelName).value)
        6 -> ValueWrapper.wrap((o as APIProductBrandName).value)
        7 -> ValueWrapper.wrap((o as APIFashionLabel).value)
        8 -> ValueWrapper.wrap((o as APIShareLink).value)
        9 -> ValueWrapper.wrap((o as APIProductInternationalSize).value)
        10 -> ValueWrapper.wrap((o as APIResetToken).value)
        11 -> ValueWrapper.wrap((o as APIProductQuantity).value)
        12 -> ValueWrapper.wrap((o as APIFootwearSize).value)
        13 -> ValueWrapper.wrap((o as APIUrlRegex).value)
        14 -> ValueWrapper.wrap((o as APIDisplaySize).value)
        15 -> ValueWrapper.wrap((o as APIVimeoId).value)
        16 -> ValueWrapper.wrap((o as APIShortProductName).value)
        17 -> ValueWrapper.wrap((o as APISearchFilterId).value)
        18 -> ValueWrapper.wrap((o as APISearchFilterItemId).value)
        19 -> ValueWrapper.wrap((o as APIPageCategory).value)
        20 -> ValueWrapper.wrap((o as APICategoryId).value)
        21 -> ValueWrapper.wrap((o as APIAccountExistenceStatus).value)
        22 -> ValueWrapper.wrap((o as APIIxleraUUID).value)
        23 -> ValueWrapper.wrap((o as APIProductSearchQuery).value)
        24 -> ValueWrapper.wrap((o as APIStoreId).value)
        25 -> ValueWrapper.wrap((o as APIKeyboardLayout).value)
        26 -> ValueWrapper.wrap((o as APICmsCampaignId).value)
        27 -> ValueWrapper.wrap((o as APICmsAnalyticsTag).value)
        // Reordering or inserting entries shifts every later index and silently changes which type
        // each existing instance expects, so new types belong just before the else branch.
        28 -> ValueWrapper.wrap((o as APIAdClickUrl).value)
        else -> ValueWrapper.wrap((o as APIAdViewUrl).value)
    }
}
