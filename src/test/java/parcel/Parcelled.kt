package parcel

import android.os.Parcel
import android.os.Parcelable

/** Writes [value] to a parcel and reads it back through [creator], as saved screen args and results come back. */
fun <T : Parcelable> parcelled(value: T, creator: Parcelable.Creator<T>): T {
    val parcel = Parcel.obtain()
    try {
        value.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        return creator.createFromParcel(parcel)
    } finally {
        parcel.recycle()
    }
}
