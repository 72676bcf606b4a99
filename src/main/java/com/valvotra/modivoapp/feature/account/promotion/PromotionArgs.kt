/*
 * Wraps a promotion id as Parcelable arguments, storing it through Java serialization and treating
 * two instances as equal when their ids are equal.
 */
package com.valvotra.modivoapp.feature.account.promotion

import android.os.Parcel
import android.os.Parcelable
import app.account.PromotionId
import parcel.ParcelCreator

class PromotionArgs(val promotionId:PromotionId):Parcelable{
	override fun describeContents(): Int = 0
	
	/**
	 * Compiles only because PromotionId is Serializable; the id goes into the parcel as a
	 * serialized object, so reading it back needs the same class.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeSerializable(promotionId)
	
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is PromotionArgs) return false
		
		if (promotionId != other.promotionId) return false
		
		return true
	}
	
	override fun hashCode(): Int {
		return promotionId.hashCode()
	}
	
	override fun toString(): String {
		return "PromotionArgs(promotionId=$promotionId)"
	}
	
	
	companion object{
		@JvmField
		val CREATOR: Parcelable.Creator<PromotionArgs> = ParcelCreator(11)
	}
}
