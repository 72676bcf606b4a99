/*
 * Restores the order history screen singleton from a parcel; the one integer it reads is thrown
 * away, since the same object is returned whatever the parcel holds.
 */
package com.valvotra.modivoapp.feature.account.main

import android.os.Parcel
import android.os.Parcelable

class OrderHistoryScreenCreator : Parcelable.Creator<AccountTargetScreen.NestedScreen.OrderHistoryScreen> {

	override fun createFromParcel(parcel: Parcel): AccountTargetScreen.NestedScreen.OrderHistoryScreen {
		parcel.readInt()
		return AccountTargetScreen.NestedScreen.OrderHistoryScreen
	}

	override fun newArray(size: Int): Array<AccountTargetScreen.NestedScreen.OrderHistoryScreen?> {
		return arrayOfNulls(size)
	}
	
}
