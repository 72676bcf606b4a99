/*
 * Retrofit consults this factory for each parameter type it must turn into URL text. A type found
 * in the table goes through its converter, which must yield a ValueWrapper, and the wrapper's
 * value is rendered with toString. Any other type gets null, so Retrofit moves on to later
 * factories or to its own toString conversion.
 */
package app.converters

import app.util.value.ValueWrapper
import com.valvotra.api.model.APIAdvertiserId
import com.valvotra.api.model.APICartItemId
import com.valvotra.api.model.APICategoryId
import com.valvotra.api.model.APIDeeplink
import com.valvotra.api.model.APIDeliveryMethodCode
import com.valvotra.api.model.APIGiftCardNumber
import com.valvotra.api.model.APIIxleraUUID
import com.valvotra.api.model.APIOrderHash
import com.valvotra.api.model.APIPostcode
import com.valvotra.api.model.APIProductId
import com.valvotra.api.model.APIProductSearchQuery
import com.valvotra.api.model.APIProductSku
import com.valvotra.api.model.APIPromotionId
import com.valvotra.api.model.APIStoreId
import com.valvotra.api.model.APIUserAddressId
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Hands the API value types that the BFF APIs take as @Path and @Query parameters to the converter
 * case that unwraps each, so the URL carries the bare value.
 */
object ValueConverterFactory : Converter.Factory() {
    /**
     * Keyed by each type's exact Class, so a subtype or a parameterized form of these types finds
     * no entry. Every converter here must return a ValueWrapper, because stringConverter casts the
     * result; the deeplink entry builds that wrapper itself from the value.
     */
    private val converters: Map<Type, Converter<Any?, Any?>> = mapOf(
        APIAdvertiserId::class.java to CartValueConverter(ValueWrapper(null), 0),
        APICartItemId::class.java to CartValueConverter(ValueWrapper(null), 5),
        APIGiftCardNumber::class.java to CartValueConverter(ValueWrapper(null), 10),
        APIDeliveryMethodCode::class.java to CartValueConverter(ValueWrapper(null), 12),
        APIUserAddressId::class.java to CartValueConverter(ValueWrapper(null), 13),
        APIOrderHash::class.java to CartValueConverter(ValueWrapper(null), 15),
        APIPostcode::class.java to CartValueConverter(ValueWrapper(null), 17),
        APIPromotionId::class.java to CartValueConverter(ValueWrapper(null), 22),
        APIProductId::class.java to GeneralValueAdapter(12),
        APICategoryId::class.java to ProductValueConverter(ValueWrapper(null), 20),
        APIIxleraUUID::class.java to ProductValueConverter(ValueWrapper(null), 22),
        APIProductSearchQuery::class.java to ProductValueConverter(ValueWrapper(null), 23),
        APIStoreId::class.java to ProductValueConverter(ValueWrapper(null), 24),
        APIProductSku::class.java to ProductValueConverter(ValueWrapper(null), 3),
        APIDeeplink::class.java to Converter<Any?, Any?> { ValueWrapper((it as APIDeeplink).value) },
    )

    override fun stringConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<*, String>? {
        // Returning null tells Retrofit that this factory does not handle the type.
        val converter = converters[type] ?: return null
        // A converter whose result is not a ValueWrapper makes this cast throw ClassCastException
        // while the request is being built.
        return Converter<Any?, String> { (converter.convert(it) as ValueWrapper<*>).value.toString() }
    }
}
