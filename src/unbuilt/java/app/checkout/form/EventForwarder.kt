/*
 * Turns one raw UI callback argument into the message picked by mode and hands it to callback, so
 * a single class can serve many handlers. Each instance keeps its mode for life. invoke casts the
 * argument to the type that its mode expects. It then builds an intent or action from it, or
 * passes the value through unchanged, and calls callback with the result.
 */
package app.checkout.form

import com.valvotra.modivoapp.android.navigation.NavigationResult
import com.valvotra.modivoapp.component.appnavigator.AddDiscountNavResult
import com.valvotra.modivoapp.feature.checkout.common.ChooseInstorePointNavResult
import com.valvotra.modivoapp.feature.checkout.common.ChooseParcelshopPointNavResult
import addressform.AddressFormField
import app.actions2.CancelQuickScroll
import app.actions2.QuickScrollToCharacter
import app.actions2.UpdateSearchValue
import app.addressform.FieldChangedIntent
import app.adddiscount.SubmitIntent
import app.adddiscount.OnCodeChanged
import app.base2.StoreBasicInfo
import androidx.compose.foundation.text.KeyboardActionScope
import app.carousel.CartItem
import app.cart.CallEmptyCartCmsIntent
import app.cart.LoadData
import app.cart.ReloadData
import app.checkout.delivery.OnChooseDeliveryMethod
import app.checkout.delivery.OnChooseInstorePoint
import app.checkout.delivery.OnChooseParcelshop
import app.checkout.delivery.OnInstorePointClicked
import app.checkout.delivery.OnParcelshopPointClicked
import app.map.MapItemClusterItem
import app.pickup.support.ListVisibility
import app.pickup.support.PointSelectedIntent
import app.pickup.support.SearchValueChangedIntent
import app.pickup.support.SearchVisibility
import app.pickuppoint.PickupPointMapItem
import app.pricing.ProductOffer
import app.productoffers.AddToCartAction
import app.productoffers.OpenStoreDetailsAction
import app.visibility.InputChangedEvent
import app.visibility.SubmitInput
import delivery2.DeliveryMethodViewEntity
import textinput.OrderEventSource

// Wraps a UI callback value into the intent selected by mode and forwards it to callback
class EventForwarder(val mode: Int, val callback: (Any?) -> Unit) : (Any?) -> Any {

    /**
     * Returns Unit for every mode except 3. Branches use hard casts on p1, so a wrong type, or a
     * null cast to a non-null type, throws rather than being skipped; mode 21 is the one branch
     * that takes null.
     */
    override fun invoke(p1: Any?): Any {
        when (mode) {
            0 -> this.callback.invoke(FieldChangedIntent(AddressFormField.LOCAL_NUMBER, (p1 as String)))
            1 -> callback.invoke(FieldChangedIntent(AddressFormField.COUNTRY, (p1 as String)))
            2 -> {
                // The scope is cast only to check the type; SubmitIntent is sent no matter what
                // it holds.
                val keyboardActionScope: KeyboardActionScope = p1 as KeyboardActionScope
                callback.invoke(SubmitIntent)
            }
            3 -> {
                val it: String = p1 as String
                callback.invoke(OnCodeChanged(it))
                // the entered code is handed back to the caller
                return it
            }
            // Modes 4 and 27 forward the bare Boolean or Int itself rather than wrapping it in an
            // intent.
            4 -> callback.invoke((p1 as Boolean))
            5 -> callback.invoke(FieldChangedIntent(AddressFormField.CITY, (p1 as String)))
            6 -> callback.invoke(FieldChangedIntent(AddressFormField.CITY, (p1 as String)))
            7 -> {
                callback.invoke(FieldChangedIntent(AddressFormField.COMPANY_NAME, (p1 as String)))
            }
            8 -> callback.invoke(FieldChangedIntent(AddressFormField.VAT_ID, p1 as String))
            // Only the mapItem held by the cluster item is sent, not the cluster item.
            9 -> callback.invoke((p1 as MapItemClusterItem).mapItem)
            10 -> {
                val navigationResult = p1 as NavigationResult
                val chooseParcelshopPointNavResult = navigationResult.value as? ChooseParcelshopPointNavResult
                // The two checks are independent: a value of neither type sends nothing, and a
                // null value fails both safe casts.
                if (chooseParcelshopPointNavResult != null) {
                    callback.invoke(OnChooseParcelshop(chooseParcelshopPointNavResult))
                }
                val chooseInstorePointNavResult = navigationResult.value as? ChooseInstorePointNavResult
                if (chooseInstorePointNavResult != null) {
                    callback.invoke(OnChooseInstorePoint(chooseInstorePointNavResult))
                }
            }
            // Modes 11 to 14 all cast to DeliveryMethodViewEntity, and modes 12 and 13 build the
            // same OnChooseDeliveryMethod intent.
            11 -> callback.invoke(OnInstorePointClicked(p1 as DeliveryMethodViewEntity))
            12 -> callback.invoke(OnChooseDeliveryMethod(p1 as DeliveryMethodViewEntity))
            13 -> callback.invoke(OnChooseDeliveryMethod(p1 as DeliveryMethodViewEntity))
            14 -> callback.invoke(OnParcelshopPointClicked(p1 as DeliveryMethodViewEntity))
            // The flag is inverted, so true sends ListVisibility(false); mode 19 passes it
            // unchanged.
            15 -> callback.invoke(ListVisibility(!(p1 as Boolean)))
            16 -> {
                val item = p1 as PickupPointMapItem
                // Only the point's id and type are taken from the map item.
                callback.invoke(PointSelectedIntent(item.pointId, item.pointType))
            }
            17 -> {
                callback.invoke(SearchVisibility((p1 as Boolean)))
            }
            18 -> callback.invoke(SearchValueChangedIntent((p1 as OrderEventSource)))
            19 -> {
                callback.invoke(ListVisibility((p1 as Boolean)))
            }
            20 -> {
                callback.invoke(CallEmptyCartCmsIntent((p1 as CartItem)))
            }
            21 -> {
                // A null result is accepted here and leads to LoadData(false), as does a result
                // whose value is not an AddDiscountNavResult.
                val navigationResult = p1 as NavigationResult?
                val addDiscountNavResult = navigationResult?.value as? AddDiscountNavResult
                if (addDiscountNavResult != null) {
                    // Reloads from the cartResponse that the discount result carries.
                    callback.invoke(ReloadData(addDiscountNavResult.cartResponse))
                } else {
                    callback.invoke(LoadData(false))
                }
            }
            22 -> {
                callback.invoke(OpenStoreDetailsAction((p1 as StoreBasicInfo)))
            }
            23 -> callback.invoke(AddToCartAction((p1 as ProductOffer)))
            24 -> {
                callback.invoke(CancelQuickScroll((p1 as Int)))
            }
            25 -> {
                callback.invoke(UpdateSearchValue((p1 as String)))
            }
            26 -> {
                callback.invoke(QuickScrollToCharacter((p1 as String)))
            }
            27 -> {
                callback.invoke((p1 as Int))
            }
            28 -> {
                // As in mode 2, the scope is only type-checked and SubmitInput is sent regardless.
                val keyboardActionScope: KeyboardActionScope = p1 as KeyboardActionScope
                callback.invoke(SubmitInput)
            }
            else -> callback.invoke(InputChangedEvent((p1 as String)))
        }
        return Unit
    }
}
