/*
 * Turns one untyped callback into typed events. The id fixed at construction decides how each
 * incoming value is cast and wrapped, covering CMS, account, checkout, payment, product, colour
 * filter and address form events, before the result goes to onEvent. An instance is itself a
 * function from Any? to Unit, so it can be passed wherever such a callback is expected. Casts are
 * not checked against the id, so a null value or a value of the wrong type for the id makes the
 * cast throw.
 */
package app.favorites

import app.account.AccountMenuSectionItem
import account.notifications.OnToggleNotifications
import app.account2.OnSectionItemClick
import app.addressform.AddressFormIntent
import app.addressform.CitySelectedIntent
import app.carousel.CartItem
import checkout.action.AnotherDeliveryPointSelected
import checkout.action.ChooseDeliveryMethod
import checkout.action.ChoosePaymentMethod
import app.checkout.action.DiscountApplied
import checkout.action.GiftCardAdded
import checkout.action.GiftCardValueEdited
import checkout.action.OnAddressAdded
import checkout.action.OnAddressChanged
import checkout.action.OnBlikCodeChanged
import app.checkout.action.OnConsentToggled
import app.checkout.action.OnDeliveryOptionDetailsClick
import app.checkout.action.OnDeliveryOptionSelected
import checkout.action.OpenEditGiftCardForm
import checkout.action.OrderProcessed
import checkout.action.StatementLinkClicked
import checkout.address.DeliveryAddressFormComponentCall
import app.checkout.address.DeliveryAddressToggled
import checkout.address.MainAddressFormComponentCall
import app.checkout.model.DeliveryOption
import app.checkout.model.PaymentData
import app.checkout2.CallCmsIntent
import app.checkout2.OnPaymentDataReceived
import app.checkout2.PaymentCompleted
import app.cms.CmsCall
import app.compose.GiftCardViewEntity
import app.colorfilter.OnItemClick
import app.filter.ColorFilterItem
import app.notification.NotificationsResult
import app.payment2.KlarnaPaymentResult
import app.payment2.KlarnaPaymentState
import app.payment2.WebViewPaymentResult
import app.payment2.WebViewPaymentState
import app.pricing.ProductSizeVariant
import app.product4.CallAddedToCartDialogCmsIntent
import app.product4.OpenProductAvailabilityScreenIntent
import app.product4.DalsaBex
import app.product4.VariantChanged
import storedetails.OnLinkClick
import com.valvotra.modivoapp.android.navigation.NavigationResult
import com.valvotra.modivoapp.component.appnavigator.AddDiscountNavResult
import com.valvotra.modivoapp.component.appnavigator.CheckoutNewAddressNavResult
import com.valvotra.modivoapp.component.appnavigator.EnableNotificationsNavResult
import com.valvotra.modivoapp.feature.checkout.common.AddGiftCardNavResult
import com.valvotra.modivoapp.feature.checkout.common.WelreVoListNavResult
import com.valvotra.modivoapp.feature.checkout.common.ChooseDeliveryMethodNavResult
import com.valvotra.modivoapp.feature.checkout.common.ChooseParcelshopPointNavResult
import com.valvotra.modivoapp.feature.checkout.common.ChoosePaymentMethodNavResult
import com.valvotra.modivoapp.feature.checkout.common.EditGiftCardValueNavResult
import com.valvotra.modivoapp.feature.checkout.common.KlarnaPaymentNavResult
import com.valvotra.modivoapp.feature.checkout.common.WebViewPaymentNavResult

/**
 * Wraps the received value into the event selected by [id] and passes it to [onEvent].
 */
class ResultHandler(val id: Int, val onEvent: (Any?) -> Unit) : (Any?) -> Unit {

    /**
     * Ids 0 to 28 have their own branches. Every other id, including negative ones, falls to the
     * else branch.
     */
    override fun invoke(value: Any?) {
        when (id) {
            0 -> onEvent(OnCmsCall(value as CmsCall))
            // Ids 0 and 1 emit the same OnCmsCall event.
            1 -> onEvent(OnCmsCall(value as CmsCall))
            // Id 2 takes the same CmsCall but wraps it in OnCmsAction instead.
            2 -> onEvent(OnCmsAction(value as CmsCall))
            3 -> onEvent(OnSectionItemClick(value as AccountMenuSectionItem))
            // Id 4 emits PaymentCompleted only when the navigation data is a
            // WebViewPaymentNavResult. Any other data is dropped without an event.
            4 -> {
                val data = (value as NavigationResult).data
                if (data is WebViewPaymentNavResult) {
                    onEvent(PaymentCompleted)
                }
            }
            5 -> onEvent(CallCmsIntent(value as CmsCall))
            6 -> onEvent(OnPaymentDataReceived(value as PaymentData))
            7 -> onEvent(OnLinkClick(value as String))
            8 -> onEvent(OnToggleNotifications(value as Boolean))
            // The data is tested against each result type in turn with safe casts, and every match
            // emits its event. Data that matches none emits nothing. A CheckoutNewAddressNavResult
            // with a null checkout also emits nothing. For example, ChooseParcelshopPointNavResult
            // becomes AnotherDeliveryPointSelected.
            9 -> {
                val data = (value as NavigationResult).data
                (data as? ChooseDeliveryMethodNavResult)?.let { onEvent(ChooseDeliveryMethod(it)) }
                (data as? ChoosePaymentMethodNavResult)?.let { onEvent(ChoosePaymentMethod(it)) }
                (data as? AddDiscountNavResult)?.let { onEvent(DiscountApplied(it.cart.discount?.voucher)) }
                (data as? WebViewPaymentNavResult)?.let {
                    // The web view result is split in two: checkout, order and additionalData go
                    // into the payment result, and isPaid goes into the payment state.
                    onEvent(
                        OrderProcessed(
                            WebViewPaymentResult(it.checkout, it.order, it.additionalData),
                            WebViewPaymentState(it.isPaid)
                        )
                    )
                }
                (data as? WelreVoListNavResult)?.let { onEvent(OnAddressChanged(it.checkout)) }
                (data as? CheckoutNewAddressNavResult)?.checkout?.let { onEvent(OnAddressAdded(it)) }
                (data as? KlarnaPaymentNavResult)?.let {
                    // For Klarna, only checkout goes into the result, while label and token form
                    // the state.
                    onEvent(
                        OrderProcessed(
                            KlarnaPaymentResult(it.checkout),
                            KlarnaPaymentState(it.label, it.token)
                        )
                    )
                }
                (data as? AddGiftCardNavResult)?.let { onEvent(GiftCardAdded(it)) }
                (data as? EditGiftCardValueNavResult)?.let { onEvent(GiftCardValueEdited(it)) }
                (data as? ChooseParcelshopPointNavResult)?.let { onEvent(AnotherDeliveryPointSelected(it)) }
            }
            10 -> onEvent(OnDeliveryOptionSelected(value as DeliveryOption))
            11 -> onEvent(OnDeliveryOptionDetailsClick(value as DeliveryOption))
            12 -> onEvent(OpenEditGiftCardForm(value as GiftCardViewEntity))
            13 -> onEvent(OnConsentToggled(value as Boolean))
            14 -> onEvent(StatementLinkClicked(value as String))
            15 -> onEvent(CallAddedToCartDialogCmsIntent(value as CmsCall))
            // Ids 16 and 24 both emit VariantChanged from an Int.
            16 -> onEvent(VariantChanged(value as Int))
            17 -> onEvent(OpenProductAvailabilityScreenIntent(value as ProductSizeVariant))
            18 -> onEvent(DalsaBex(value as ProductSizeVariant))
            19 -> onEvent(OnItemClick(value as ColorFilterItem))
            // Ids 20 and 23 pass the value through unwrapped, only cast to CartItem or Int.
            20 -> onEvent(value as CartItem)
            // Id 21 emits NotificationsResult carrying the enabled flag, but only for an
            // EnableNotificationsNavResult; other data emits nothing.
            21 -> {
                val data = (value as NavigationResult).data
                (data as? EnableNotificationsNavResult)?.let { onEvent(NotificationsResult(it.enabled)) }
            }
            22 -> onEvent(OnBlikCodeChanged(value as String))
            23 -> onEvent(value as Int)
            24 -> onEvent(VariantChanged(value as Int))
            // Ids 25 and 26 both wrap a city string in CitySelectedIntent and differ only in the
            // target: the main address form here, the delivery address form for id 26.
            25 -> onEvent(MainAddressFormComponentCall(CitySelectedIntent(value as String)))
            26 -> onEvent(DeliveryAddressFormComponentCall(CitySelectedIntent(value as String)))
            // Id 27 forwards any address form intent to the delivery form, while the else branch
            // sends one to the main form.
            27 -> onEvent(DeliveryAddressFormComponentCall(value as AddressFormIntent))
            28 -> onEvent(DeliveryAddressToggled(value as Boolean))
            else -> onEvent(MainAddressFormComponentCall(value as AddressFormIntent))
        }
    }
}
