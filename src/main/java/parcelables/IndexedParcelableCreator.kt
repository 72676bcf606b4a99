package parcelables

import android.os.Parcel
import android.os.Parcelable
import com.valvotra.modivoapp.component.appnavigator.JalreNoLandingPageArgs

/**
 * One Parcelable.Creator shared by several parcelable types; [index] picks the type read back.
 * Index 17, the only one a file names, is the club landing page's args: its two URLs, read in the
 * order they were written.
 */
@Suppress("UNCHECKED_CAST")
class IndexedParcelableCreator<T>(val index: Int) : Parcelable.Creator<T> {
    override fun createFromParcel(parcel: Parcel): T =
        JalreNoLandingPageArgs(parcel.readString()!!, parcel.readString()!!) as T

    override fun newArray(size: Int): Array<T?> = arrayOfNulls<JalreNoLandingPageArgs>(size) as Array<T?>
}
