/*
 * Action that carries the navigation result returned when a parcel shop is chosen.
 */
package app.checkout.delivery

import com.valvotra.modivoapp.feature.checkout.common.ChooseParcelshopPointNavResult

data class OnChooseParcelshop(
    val chooseParcelshopNavResult: ChooseParcelshopPointNavResult
) : DeliveryMethodsAction()
