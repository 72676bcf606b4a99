/*
 * Rebuilds the main screen singleton from a parcel by reading and dropping one integer; newArray
 * gives a null-filled array of the requested size.
 */
package com.valvotra.modivoapp.feature.account.main

import android.os.Parcel
import android.os.Parcelable

class MainScreenCreator : Parcelable.Creator<AccountTargetScreen.MainScreen> {

	override fun createFromParcel(parcel: Parcel): AccountTargetScreen.MainScreen {
		parcel.readInt()
		return AccountTargetScreen.MainScreen
	}

	override fun newArray(size: Int): Array<AccountTargetScreen.MainScreen?> {
		return arrayOfNulls(size)
	}

}
