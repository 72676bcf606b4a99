/*
 * Parcel locker variant that forwards its fields, company included, to ParcelLocker and overrides
 * only the marker icons. Phone, email and address must be given; the other arguments default to
 * empty text or zero coordinates.
 */
package pl.jaltavik.component.payment.domain.model.parcelloker

import pl.jaltavik.base.common.core.model.parcellocker.ParcelLockerAddress
import pl.jaltavik.eobuwieapp.R

class DpdParcelLocker(
        pointId: String = "",
        name: String = "",
        company: String = "",
        latitude: Double = 0.0,
        longitude: Double = 0.0,
        phone: String,
        email: String,
        address: ParcelLockerAddress
) : ParcelLocker(
        pointId = pointId,
        name = name,
        latitude = latitude,
        longitude = longitude,
        address = address,
        company = company,
        email = email,
        phone = phone
) {

    /**
     * Uses the same drawable as the base class, so unselected markers match generic lockers.
     */
    override val iconRes: Int
        get() = R.drawable.ic_parcel_locker_marker

    /**
     * The selected marker is shared with the base class and the InPost variant.
     */
    override val selectedIconRes: Int
        get() = R.drawable.ic_parcel_locker_selected_marker

}
