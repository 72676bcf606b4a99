package pl.jaltavik.account.presentation.trackorder

import kotlinx.serialization.Serializable

/** The track order screen's arguments: the order to track. */
@Serializable
data class TrackOrderNavArgs(val orderId: String)
