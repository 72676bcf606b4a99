package pl.jaltavik.component.payment.domain.model.parcelloker

import com.google.android.gms.maps.model.LatLng

/**
 * A point shown on the parcel locker map: its place, texts and marker icons (plain and chosen).
 */
interface MapMarker {
    val title: String
    val position: LatLng
    val snippet: String
    val iconRes: Int
    val selectedIconRes: Int
}
