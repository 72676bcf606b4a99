package pl.jaltavik.checkout.presentation.searchparcellockers

import kotlinx.serialization.Serializable

/** The parcel locker search screen's arguments: the delivery method's courier and its carrier code. */
@Serializable
data class SearchParcelLockerNavArgs(val deliveryMethod: String, val carrierCode: String)
