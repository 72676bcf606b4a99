/*
 * Sealed hierarchy for a selected point, holding Instore or Parcelshop details, or UnknownType
 * with no data.
 */
package com.valvotra.api.model

sealed class APISelectedPoint() {
    data class Instore(val value: APIInstorePointDetails) : APISelectedPoint()
    data class Parcelshop(val value: APIDeliveryPointDetails) : APISelectedPoint()
    object UnknownType : APISelectedPoint()
}
