/*
 * Action that carries the navigation result returned when an in-store point is chosen.
 */
package app.checkout.delivery

import com.valvotra.modivoapp.feature.checkout.common.ChooseInstorePointNavResult

data class OnChooseInstorePoint(
    val chooseInstorePointNavResult: ChooseInstorePointNavResult
) : DeliveryMethodsAction()
