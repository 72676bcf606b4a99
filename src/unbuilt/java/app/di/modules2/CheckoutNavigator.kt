/*
 * Turns checkout data into screen argument objects and opens the matching checkout screen, mostly
 * through the navigateTo inherited from ScreenNavigator. The thank-you screen is the exception and
 * goes through navigateReplacing. Login is routed through AppNavigator instead of the screen
 * stack. The class keeps no state beyond its injected collaborators, and each method makes exactly
 * one navigation call, so callers decide the order in which screens are opened.
 */
package app.di.modules2

import app.navigation.ActivityNavigator
import app.navigation.AppStoreNavigator
import app.navigation.ApplicationDetailsSettingsIntentFactory
import app.navigation.CheckoutApi
import app.navigation.ScreenNavigator
import app.navigation.destination.AppNotificationSettingsIntentFactory
import app.compose.GiftCardViewEntity
import app.progress.MarketDetails
import errors.AppError
import app.pricing.StoreId
import app.compose.toEditGiftCardValueScreenArgs
import app.compose3.PaymentMethodsScreen
import app.checkout.webview.WebViewPaymentScreen
import app.compose.ui.ThankYouScreen
import app.visibility.EditGiftCardValueScreen
import app.pickuppoints.PickupPointsScreen
import delivery.ShippingScreen
import checkout2.CheckoutResponse
import checkout2.DeliveryMethodCode
import checkout2.DeliveryMethodId
import checkout2.DeliveryOption
import checkout2.DeliveryPointId
import checkout2.NewOrderResponse
import checkout2.PaymentDeliveryType
import checkout2.PaymentMethodCode
import checkout2.StoreCartWithDeliveryInfo
import payment.PaymentKind
import app.checkout.state.UiState
import parcel.AppNavigator
import com.valvotra.modivoapp.android.map.model.Coordinates
import com.valvotra.modivoapp.component.appnavigator.LoginOrRegisterChooserArgs
import com.valvotra.modivoapp.component.loginhandler.PostLoginDestination
import com.valvotra.modivoapp.feature.checkout.common.CheckoutFinalizeScreenArgs
import com.valvotra.modivoapp.feature.checkout.common.DeliveryMethodsScreenArgs
import com.valvotra.modivoapp.feature.checkout.common.EditGiftCardValueScreenArgs
import com.valvotra.modivoapp.feature.checkout.common.PaymentMethodsScreenArgs
import com.valvotra.modivoapp.feature.checkout.common.PickupPointsScreenArgs
import com.valvotra.modivoapp.feature.checkout.common.WebViewPaymentArgs
import com.valvotra.modivoapp.feature.checkout.summary.model.PaymentExtraData
import app.money.Price

/**
 * Navigation between the checkout screens.
 */
class CheckoutNavigator(
    activityNavigator: ActivityNavigator,
    private val appNavigator: AppNavigator,
    private val appStoreNavigator: AppStoreNavigator,
    private val applicationDetailsSystemSettingsIntentFactory: ApplicationDetailsSettingsIntentFactory,
    private val sendEmailIntentFactory: CheckoutApi,
    private val notificationsSystemSettingsIntentFactory: AppNotificationSettingsIntentFactory,
) : ScreenNavigator(activityNavigator) {

    /**
     * Sends the user to the login-or-register chooser with Cart and Home as the first and second
     * post-login destinations, in that order, plus the error that made login necessary.
     */
    fun openLoginOrRegister(appError: AppError) {
        val args = LoginOrRegisterChooserArgs(
            PostLoginDestination.Cart,
            PostLoginDestination.Home,
            appError,
        )
        // Goes through AppNavigator, not the inherited screen navigation used by the other
        // methods.
        appNavigator.openLoginOrRegisterChooser(args)
    }

    /**
     * Store id, available delivery methods, the current selection and the selected point all come
     * from the cart. The delivery options and the payment delivery type are passed through
     * unchanged, and a null paymentDeliveryType is forwarded as null.
     */
    fun openDeliveryMethods(
        storeCart: StoreCartWithDeliveryInfo,
        deliveryOptions: List<DeliveryOption>,
        paymentDeliveryType: PaymentDeliveryType?,
    ) {
        val args = DeliveryMethodsScreenArgs(
            storeCart.store.storeId,
            storeCart.deliveryMethods,
            deliveryOptions,
            storeCart.selectedDeliveryMethodId,
            storeCart.selectedPoint,
            paymentDeliveryType
        )
        // ShippingScreen is the screen opened for delivery method selection, built from the
        // arguments above.
        navigateTo(ShippingScreen.newInstance(args))
    }

    fun openEditGiftCardValue(
        giftCardViewEntity: GiftCardViewEntity,
        orderValue: Price,
        marketDetails: MarketDetails,
    ) {
        // The arguments for the gift card value screen come from the card, the order value and the
        // market.
        val args = giftCardViewEntity.toEditGiftCardValueScreenArgs(orderValue, marketDetails)
        // Pushed with navigateTo, so the screen opens on top of the current one.
        navigateTo(EditGiftCardValueScreen.newInstance(args))
    }

    /**
     * The arguments are built in a different order from the parameters: payment method code and
     * processing status first, then the new order, then the checkout response.
     */
    fun openCheckoutFinalize(
        checkoutResponse: CheckoutResponse,
        newOrderResponse: NewOrderResponse,
        paymentMethodCode: PaymentMethodCode,
        paymentProcessingStatus: PaymentKind
    ) {
        val args = CheckoutFinalizeScreenArgs(
            paymentMethodCode,
            paymentProcessingStatus,
            newOrderResponse,
            checkoutResponse
        )

        // This is the only method here that uses navigateReplacing rather than navigateTo when
        // opening its screen.
        navigateReplacing(ThankYouScreen.newInstance(args))
    }

    /**
     * The payment method list and the preselected code both come from the checkout response. The
     * extra data and the UI state may be null and are forwarded as they are.
     */
    fun openPaymentMethods(
        checkoutResponse: CheckoutResponse,
        paymentExtraData: PaymentExtraData?,
        checkoutState: UiState?
    ) {
        val args = PaymentMethodsScreenArgs(
            checkoutResponse.paymentMethods,
            checkoutResponse.selectedPaymentMethodCode,
            paymentExtraData,
            checkoutState
        )

        navigateTo(PaymentMethodsScreen.newInstance(args))
    }

    /**
     * The argument order differs from the parameter order: the method name moves to second place
     * and coordinates to third. Null coordinates or a null delivery point id are passed through
     * without a fallback.
     */
    fun openPickupPoints(
        coordinates: Coordinates?,
        storeId: StoreId,
        deliveryMethodCode: DeliveryMethodCode,
        deliveryMethodId: DeliveryMethodId,
        deliveryPointId: DeliveryPointId?,
        paymentDeliveryType: PaymentDeliveryType,
        deliveryMethodName: String,
    ) {
        val args = PickupPointsScreenArgs(
            storeId,
            deliveryMethodName,
            coordinates,
            deliveryMethodId,
            deliveryMethodCode,
            deliveryPointId,
            paymentDeliveryType,
        )

        navigateTo(PickupPointsScreen.newInstance(args))
    }

    /**
     * The caller builds the arguments, and they are handed to the web view payment screen
     * unchanged.
     */
    fun openWebViewPayment(args: WebViewPaymentArgs) {
        navigateTo(WebViewPaymentScreen.newInstance(args))
    }
}
