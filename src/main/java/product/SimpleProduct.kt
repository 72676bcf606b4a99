package product

import app.product.GenericSimpleProduct
import java.io.Serializable

/** A product as analytics events describe it, carried with a favourites change. */
interface SimpleProduct : Serializable {
    /** Whether the product can be bought now (tracked with a favourites change). */
    fun isAvailable(): Boolean

    /** The product as the generic analytics events carry it. */
    fun toGenericSimpleProduct(): GenericSimpleProduct
}
