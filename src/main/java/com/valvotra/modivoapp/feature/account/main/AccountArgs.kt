/*
 * Holds which account screen to open as Parcelable arguments, nesting the target screen's own
 * parcelable form inside this parcel and comparing instances by that target only.
 */
package com.valvotra.modivoapp.feature.account.main

import android.os.Parcel
import android.os.Parcelable
import app.checkout.state.ParcelCreator

class AccountArgs constructor(val targetScreen: AccountTargetScreen):Parcelable{
	/**
	 * With no arguments the target defaults to the main screen.
	 */
	constructor():this(AccountTargetScreen.MainScreen)
	
	override fun describeContents(): Int = 0
	
	override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeParcelable(targetScreen, flags)
	
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is AccountArgs) return false
		
		if (targetScreen != other.targetScreen) return false
		
		return true
	}
	
	override fun hashCode(): Int {
		return targetScreen.hashCode()
	}
	
	override fun toString(): String {
		return "AccountArgs(targetScreen=$targetScreen)"
	}
	
	
	companion object{
		@JvmField
		val CREATOR: Parcelable.Creator<AccountArgs> = ParcelCreator(21)
	}
}
