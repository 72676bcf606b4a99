/*
 * Base map-marker model for a pickup point: pointId becomes the marker title, the coordinates
 * become a LatLng position, and the address plus opening hours become the snippet, while
 * subclasses may override the icons.
 */
package pl.jaltavik.component.payment.domain.model.parcelloker

import com.google.android.gms.maps.model.LatLng
import pl.jaltavik.base.common.core.model.parcellocker.ParcelLockerAddress
import pl.jaltavik.eobuwieapp.R

open class ParcelLocker(
        val pointId: String,
        val name: String,
        val latitude: Double,
        val longitude: Double,
        val address: ParcelLockerAddress,
        val company: String? = null,
        val email: String? = null,
        val phone: String? = null,
        val openingHours: String? = null
) : MapMarker {

    override val title: String
        get() = pointId

    override val position: LatLng
        get() = LatLng(latitude, longitude)

    // Lockers are identified by their point id only
    override fun equals(other: Any?): Boolean {
        // Any ParcelLocker subclass with the same pointId counts as equal, even if its coordinates
        // or address differ; hashCode below hashes that same id, which keeps sets and maps
        // consistent.
        return if (other !is ParcelLocker) false
        else other.getParcelLockerUniqueId() == getParcelLockerUniqueId()
    }

    override fun hashCode(): Int {
        return pointId.hashCode()
    }

    /**
     * Fields are joined by single spaces, so an empty field leaves a doubled space.
     */
    override val snippet: String
        get() = "${address.city} ${address.streetAndNumber} ${address.locationDescription} $openingHours"

    override val iconRes: Int
        get() = R.drawable.ic_parcel_locker_marker

    override val selectedIconRes: Int
        get() = R.drawable.ic_parcel_locker_selected_marker

    /**
     * Returns the id of parcel locker
     */
    fun getParcelLockerUniqueId(): String = pointId


}
