/*
 * Rebuilds the coupon list screen singleton from a parcel, reading one integer and dropping it so
 * the read position moves past what was written for it.
 */
package com.valvotra.modivoapp.feature.account.main

import android.os.Parcel
import android.os.Parcelable

class CouponListScreenCreator : Parcelable.Creator<AccountTargetScreen.NestedScreen.CouponListScreen> {

	override fun createFromParcel(parcel: Parcel): AccountTargetScreen.NestedScreen.CouponListScreen {
		parcel.readInt()
		return AccountTargetScreen.NestedScreen.CouponListScreen
	}

	override fun newArray(size: Int): Array<AccountTargetScreen.NestedScreen.CouponListScreen?> {
		return arrayOfNulls(size)
	}
	
}
