package app.productoffers

import app.pricing.OfferEvent
import app.pricing.StoreEvent
import com.valvotra.modivoapp.feature.product.productOffers.state.ProductOfferViewEntity

/**
 * Turns a click event into a callback argument chosen by kind. Kind 0 casts the event to
 * StoreEvent and sends the store's basic info. Any other kind casts to OfferEvent and sends the
 * offer. A mismatched event throws ClassCastException.
 */
class ProductOfferClickHandler(private val callback: (Any?) -> Unit, private val entity: ProductOfferViewEntity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(event: Any?) = when (kind) {
        0 -> {
            event as StoreEvent
            callback(entity.store.storeBasicInfo)
        }
        else -> {
            event as OfferEvent
            callback(entity.offer)
        }
    }
}
