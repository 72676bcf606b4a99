package pl.jaltavik.checkout.presentation.storepickupplaces

import pl.jaltavik.base.common.core.model.StorePickupPlace

/** One store on the pickup place list, and whether it is the place chosen before. */
data class BasePickupPlaceUiState(val place: StorePickupPlace, val isChosen: Boolean)
