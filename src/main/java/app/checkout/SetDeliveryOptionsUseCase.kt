/*
 * Sets checkout delivery options through two repository calls, reaching each repository via the
 * checkoutNetwork property of the injected SetDeliveryMethodUseCase and SetDeliveryPointUseCase.
 * The method call always runs first, and the point call runs only when a point id is given.
 */
package app.checkout

import app.pricing.StoreId
import checkout2.DeliveryMethodCode
import checkout2.DeliveryMethodId
import checkout2.DeliveryPointId
import checkout2.MinimalCheckoutResponse
import checkout2.PaymentDeliveryType

class SetDeliveryOptionsUseCase(
    val setDeliveryMethodUseCase: SetDeliveryMethodUseCase,
    val setDeliveryPointUseCase: SetDeliveryPointUseCase,
) {
    // Sets the delivery method, then the delivery point when one is given.
    suspend fun setDeliveryOptions(
        deliveryMethodId: DeliveryMethodId?,
        shopId: StoreId?,
        deliveryTypeId: PaymentDeliveryType,
        deliveryMethodCode: DeliveryMethodCode?,
        deliveryPointId: DeliveryPointId?
    ): MinimalCheckoutResponse? {
        // We set the delivery method first, so assume this will always exist.
        val response = setDeliveryMethodUseCase.checkoutNetwork.setDeliveryMethod(
            deliveryMethodId!!,
            shopId,
            deliveryTypeId
        )
        if (deliveryPointId == null) {
            return response
        }
        // deliveryMethodCode must be non-null whenever deliveryPointId is, or the !! throws
        // NullPointerException after the method has already been set.
        val pointApi =
            setDeliveryPointUseCase.checkoutNetwork.setDeliveryPoint(
                deliveryMethodCode!!,
                deliveryPointId,
                shopId
            )
        // The point response wins when present; if setDeliveryPoint returns null, the earlier
        // setDeliveryMethod response is returned instead.
        val successResult = if(pointApi != null) pointApi else response
        return successResult
    }
}
