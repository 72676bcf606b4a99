/*
 * Sealed result holding in-store or parcel-shop point details, or UnknownType with no data.
 */
package com.valvotra.api.model

sealed class APINearestPoints{
    data class Instore(val value: APIInstorePointDetails): APINearestPoints()

    data class Parcelshop(val value: APIDeliveryPointDetails): APINearestPoints()

    object UnknownType : APINearestPoints()
}
