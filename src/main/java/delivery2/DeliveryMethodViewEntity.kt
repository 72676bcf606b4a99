/*
 * Flattens delivery data into a single display model. The secondary constructor takes the id,
 * availability, cost, payment-delivery type and unavailability text from the per-store entry. It
 * takes the code, type, name and logo from the shared method description. The caller supplies the
 * title, description, selection state and pickup point.
 */
package delivery2

import checkout2.DeliveryMethodCode
import checkout2.DeliveryMethodType
import checkout2.DeliveryMethodId
import checkout2.DeliveryMethod
import checkout2.DeliveryMethodsPerStore
import checkout2.DeliveryPointId
import checkout2.Logo
import checkout2.PaymentDeliveryType
import com.valvotra.modivoapp.android.map.model.Coordinates
import com.valvotra.thesign.resources.Label
import app.money.Price

data class DeliveryMethodViewEntity(
    val id: DeliveryMethodId,
    val methodCode: DeliveryMethodCode,
    val type: DeliveryMethodType,
    val deliveryMethodName: String,
    val title: Label,
    val description: String?,
    val price: Label?,
    val isAvailable: Boolean,
    val logo: Logo,
    val paymentDeliveryType: PaymentDeliveryType,
    val unavailabilityDescription: String?,
    val pointId: DeliveryPointId?,
    val pointCoordinates: Coordinates?,
    val isSelected: Boolean
) {

    /**
     * Price is null when the store entry has no cost info or no price. Otherwise it is formatted
     * with the default price format, including currency, and wrapped as a text label.
     * Unavailability text is kept only when it is non-empty and the store entry is unavailable, so
     * an available method always carries null here.
     */
    constructor(
        storeMethod: DeliveryMethodsPerStore,
        methodDescription: DeliveryMethod,
        title: Label,
        description: String?,
        isSelected: Boolean,
        pointId: DeliveryPointId?,
        pointCoordinates: Coordinates?
    ) : this(
        id = storeMethod.id,
        methodCode = methodDescription.code,
        type = methodDescription.type,
        deliveryMethodName = methodDescription.title,
        title = title,
        description = description,
        price = storeMethod.deliveryCostInfo
            ?.price
            ?.formatWith(
                decimalFormat = Price.defaultFormat,
                withCurrency = true
            )
            ?.let(Label.Companion::fromText),
        isAvailable = storeMethod.available,
        logo = methodDescription.logo,
        paymentDeliveryType = storeMethod.paymentDeliveryType,
        unavailabilityDescription = storeMethod.unavailabilityDescription.takeIf { !it.isNullOrEmpty() && !storeMethod.available },
        pointId = pointId,
        pointCoordinates = pointCoordinates,
        isSelected = isSelected
    )
}
