package com.valvotra.modivoapp.component.loginhandler

import android.os.Parcel
import android.os.Parcelable

internal class HomeDestinationCreator : Parcelable.Creator<PostLoginDestination.Home> {

	override fun createFromParcel(parcel: Parcel): PostLoginDestination.Home {
		// The int is read only to advance the parcel past it; the result is always the shared
		// instance.
		parcel.readInt()
		return PostLoginDestination.Home.instance
	}

	override fun newArray(size: Int): Array<PostLoginDestination.Home?> {
		return arrayOfNulls(size)
	}

}
