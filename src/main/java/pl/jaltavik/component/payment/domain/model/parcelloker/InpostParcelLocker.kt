/*
 * Parcel locker variant where every constructor argument has a default, so it can be built with no
 * arguments. It forwards everything except type to ParcelLocker, leaves company null, and supplies
 * its own unselected marker icon.
 */
package pl.jaltavik.component.payment.domain.model.parcelloker

import pl.jaltavik.base.common.core.model.parcellocker.ParcelLockerAddress
import pl.jaltavik.eobuwieapp.R

class InpostParcelLocker(
        pointId: String = "",
        name: String = "",
        latitude: Double = 0.0,
        longitude: Double = 0.0,
        openingHours: String = "",
        address: ParcelLockerAddress = ParcelLockerAddress(),
        email: String? = null,
        phone: String? = null,
        val type: String = ""
) : ParcelLocker(
        pointId = pointId,
        name = name,
        latitude = latitude,
        longitude = longitude,
        address = address,
        email = email,
        phone = phone,
        openingHours = openingHours
) {

    /**
     * Only this subclass swaps the unselected marker; the selected one below matches the other
     * lockers.
     */
    override val iconRes: Int
        get() = R.drawable.ic_inpost_parcel_locker_marker

    override val selectedIconRes: Int
        get() = R.drawable.ic_parcel_locker_selected_marker

}
