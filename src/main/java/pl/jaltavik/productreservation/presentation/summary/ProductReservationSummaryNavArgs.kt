package pl.jaltavik.productreservation.presentation.summary

import kotlinx.serialization.Serializable

/** The reservation summary screen's arguments: the reservation's order number and the store that holds it. */
@Serializable
data class ProductReservationSummaryNavArgs(val storeName: String, val orderNumber: String)
