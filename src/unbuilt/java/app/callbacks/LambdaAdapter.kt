/*
 * Adapts callbacks of many shapes to one single-argument delegate, choosing the conversion by the
 * integer `kind` fixed at construction. Each call casts the incoming argument to the type that
 * branch expects, usually wraps it in an intent or event object, and passes the result to
 * `delegate`. Most branches return `Unit` and discard what the delegate returns; only the
 * key-value-list branch returns it. A null or mismatched argument makes the cast throw before the
 * delegate is reached.
 */
package app.callbacks

import android.webkit.WebView
import androidx.compose.ui.focus.FocusState
import com.valvotra.modivoapp.android.navigation.NavigationResult
import com.valvotra.modivoapp.component.appnavigator.CheckoutNewAddressNavResult
import com.valvotra.modivoapp.feature.checkout.checkout.CheckoutScreenNavResult
import com.valvotra.modivoapp.feature.checkout.common.AddGiftCardNavResult
import com.valvotra.modivoapp.feature.checkout.common.ChooseDeliveryMethodNavResult
import com.valvotra.modivoapp.feature.checkout.common.ChooseParcelshopPointNavResult
import com.valvotra.modivoapp.feature.checkout.common.ChoosePaymentMethodNavResult
import com.valvotra.modivoapp.feature.checkout.common.EditGiftCardValueNavResult
import app.hash.HashMixer
import feature.account.section.OnSectionItemClick
import app.account.AccountMenuSectionItem
import app.checkoutaddress.AddressFormComponentCall
import app.addressform.CitySelectedIntent
import app.addressform.AddressFormIntent
import app.klarna.KlarnaPaymentMethodViewEntity
import checkout.klarna.OnMethodSelected
import giftcard.OnCardNumberInputChanged
import giftcard.OnCardPinInputChanged
import giftcard.KeyboardActionDone
import app.address.AddressEvent
import app.welleto.OnAppearanceModeSelected
import app.carousel.CartItem
import app.cmspage.CallCmsIntent
import app.client.ClientCategory
import account.clientcategory.OnCategorySelected
import checkoutaddress.OnAddressAdded
import checkoutaddress.OnAddressUpdated
import app.filter.FilterItemId
import app.productlisting.multiselect.OnCellClicked
import app.productlisting.multiselect.UpdateSearchValue
import app.order.OrderEventSource
import app.cookies.OnAdvertisingCookiesClick
import app.navigation3.IntentBaseCall
import bravolor.BooleanHolder
import app.forms.OnEmailInputFocusChanged
import app.forms.OnEmailInputTextChanged
import app.forms.KeyboardActionGo
import market.CellCountryData
import lanrevia.OnCountryListItemClick
import app.update2.AppUpdateConfig
import update.status.AppUpdateConfigWrapper
import app.checkout.flow.ChooseDeliveryMethod
import app.checkout.flow.ChoosePaymentMethod
import app.checkout.flow.OnAnotherDeliveryPointSelected
import app.checkout.flow.OnGiftCardAdded
import app.checkout.flow.OnGiftCardValueEdited
import app.checkout.flow.OpenEditGiftCardForm
import app.checkout.flow.ReloadCheckout
import app.lazy2.IllegalArgumentFailure
import app.compose.GiftCardViewEntity

/**
 * `kind` values 0 to 28 each have their own branch, and any other value falls through to the
 * gift-card branch at the end.
 */
class LambdaAdapter(val kind: Int, val delegate: Function1<Any?, Any?>) :
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val p = p1
        when (kind) {
            // Kind 0 never calls the delegate: it throws whatever `HashMixer.failureFor` builds
            // from the argument.
            0 -> throw HashMixer.failureFor(p)
            // Only the `isFocused` flag is forwarded, not the `FocusState` itself.
            1 -> { val ev = p as FocusState; delegate(ev.isFocused) }
            // Kinds 2 to 5 forward the cast value unchanged, so they only check its type.
            2 -> { val ev = p as String; delegate(ev) }
            3 -> { val ev = p as String; delegate(ev) }
            4 -> { val ev = p as Boolean; delegate(ev) }
            5 -> { val ev = p as Boolean; delegate(ev) }
            6 -> { val ev = p as AccountMenuSectionItem; delegate(OnSectionItemClick(ev)) }
            7 -> { val ev = p as String; delegate(AddressFormComponentCall(CitySelectedIntent(ev)) ) }
            8 -> { val ev = p as AddressFormIntent; delegate(AddressFormComponentCall(ev)) }
            9 -> { val ev = p as KlarnaPaymentMethodViewEntity; delegate(OnMethodSelected(ev)) }
            10 -> { val ev = p as String; delegate(OnCardNumberInputChanged(ev)) }
            // The argument is ignored here, and the same singleton event is sent on every call.
            11 -> delegate(KeyboardActionDone)
            12 -> { val ev = p as String; delegate(OnCardPinInputChanged(ev)) }
            13 -> { val ev = p as AddressEvent; delegate(OnAppearanceModeSelected(ev)) }
            14 -> { val ev = p as CartItem; delegate(CallCmsIntent(ev)) }
            15 -> {
                // flat list of alternating keys and values
                val l = p as List<*>
                // Odd-length lists are rejected before pairing, because the last key would have no
                // value.
                if (l.size % 2 != 0) throw IllegalStateException("non-zero remainder")
                // Pairs elements in order, so ["a", 1, "b", 2] becomes {a=1, b=2}. A repeated key
                // keeps its first position, but the later value wins, and an empty list yields an
                // empty map. A non-String key fails the cast. This is the only branch that returns
                // the delegate's result.
                return delegate(l.chunked(2) { it[0] as String to it[1] }.toMap(LinkedHashMap()))
            }
            16 -> { val ev = p as WebView; delegate(ev) }
            17 -> { val ev = p as ClientCategory; delegate(OnCategorySelected(ev)) }
            18 -> {
                val res = p as NavigationResult
                // Only new-address results are handled; any other navigation value is silently
                // ignored.
                when(val result = res.value) {
                    is CheckoutNewAddressNavResult -> {
                        // A true `addressSaved` flag sends `OnAddressUpdated`, and a false one
                        // sends `OnAddressAdded`.
                        if (result.addressSaved) {
                            delegate(OnAddressUpdated(result))
                        } else {
                            delegate(OnAddressAdded(result))
                        }
                    }
                    else -> Unit
                }
            }
            19 -> {val res = p as FilterItemId; delegate(OnCellClicked(res))  }
            20 -> {val res = p as OrderEventSource; delegate(UpdateSearchValue(res))  }
            21 -> {val res = p as Boolean; delegate(OnAdvertisingCookiesClick(res))  }
            // The boolean is wrapped twice, first in `BooleanHolder` and then in `IntentBaseCall`.
            22 -> {val res = p as Boolean; delegate(IntentBaseCall(BooleanHolder(res))) }
            23 -> {
                val res = p as FocusState
                // Unlike kind 1, this branch reads `hasFocus` rather than `isFocused`.
                delegate(OnEmailInputFocusChanged(res.hasFocus))
            }
            24 -> delegate(KeyboardActionGo)
            25 -> {
                val res = p as String
                delegate(OnEmailInputTextChanged(res))
            }
            26 -> {
                val res = p as CellCountryData
                delegate(OnCountryListItemClick(res))
            }
            27 -> {
                val res = p as AppUpdateConfig
                delegate(AppUpdateConfigWrapper(res))
            }
            28 -> {
                val res = p as NavigationResult
                val result = res.value
                // These checks are separate `if`s rather than an else-chain, so a value matching
                // several types would reach the delegate once per match, in this order.
                if (result is ChooseDeliveryMethodNavResult) {
                    delegate(ChooseDeliveryMethod(result))
                }
                if (result is ChoosePaymentMethodNavResult) {
                    delegate(ChoosePaymentMethod(result))
                }
                if (result is CheckoutScreenNavResult) {
                    // Any checkout-screen result other than the summary subtype throws here,
                    // before the later checks run. A summary result reloads the checkout.
                    if (result !is CheckoutScreenNavResult.CheckoutSummaryNavResult) throw IllegalArgumentFailure(0)
                    delegate(ReloadCheckout(result))
                }
                if (result is AddGiftCardNavResult) {
                    delegate(OnGiftCardAdded(result))
                }
                if (result is EditGiftCardValueNavResult) {
                    delegate(OnGiftCardValueEdited(result))
                }
                if (result is ChooseParcelshopPointNavResult) {
                    delegate(OnAnotherDeliveryPointSelected(result))
                }
            }
            else -> {
                // Every kind not matched above lands here and must receive a `GiftCardViewEntity`.
                val res = p as GiftCardViewEntity
                delegate(OpenEditGiftCardForm(res))
            }
        }
        // Reached by all branches except kind 0, which throws, and kind 15, which returns early.
        return Unit
    }

}
