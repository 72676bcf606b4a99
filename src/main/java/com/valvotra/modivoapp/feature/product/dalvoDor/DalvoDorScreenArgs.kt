package com.valvotra.modivoapp.feature.product.dalvoDor

import android.os.Parcel
import android.os.Parcelable
import product.measure.DalvoDor

data class DalvoDorScreenArgs(
    val dalvoDor: DalvoDor
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DalvoDorScreenArgs> = object : Parcelable.Creator<DalvoDorScreenArgs> {
            // The cast assumes the single serialized value is a DalvoDor; any other type
            // written here fails with ClassCastException.
            override fun createFromParcel(source: Parcel): DalvoDorScreenArgs =
                DalvoDorScreenArgs(
                    dalvoDor = source.readSerializable() as DalvoDor
                )

            override fun newArray(size: Int): Array<DalvoDorScreenArgs?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * DalvoDor has to stay Serializable for this write to work.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(dalvoDor)
    }
}
