/*
 * Carries a loyalty card number as Android Parcelable arguments, writing it as a single string and
 * comparing, hashing and printing instances by that number alone; the companion CREATOR is the
 * object the Parcelable contract looks up to rebuild it.
 */
package com.valvotra.modivoapp.feature.account.loyalty

import android.os.Parcel
import android.os.Parcelable
import app.checkout.state.ParcelCreator

class AccountLoyaltyCardArgs(val loyaltyCardNumber: String):Parcelable{
	override fun describeContents(): Int = 0
	
	override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(loyaltyCardNumber)
	
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is AccountLoyaltyCardArgs) return false
		
		if (loyaltyCardNumber != other.loyaltyCardNumber) return false
		
		return true
	}
	
	override fun hashCode(): Int {
		return loyaltyCardNumber.hashCode()
	}
	
	override fun toString(): String {
		return "AccountLoyaltyCardArgs(loyaltyCardNumber=$loyaltyCardNumber)"
	}
	
	
	companion object{
		@JvmField
		val CREATOR: Parcelable.Creator<AccountLoyaltyCardArgs> = ParcelCreator(19)
	}
}
