package com.valvotra.modivoapp.component.loginhandler

import android.os.Parcel
import android.os.Parcelable
import app.pricing.ProductSku

internal class ProductAvailabilityNotifyCreator : Parcelable.Creator<PostLoginDestination.ProductAvailabilityNotify> {

	override fun createFromParcel(parcel: Parcel): PostLoginDestination.ProductAvailabilityNotify {
		// Reads must follow the writer's order: the serializable SKU first, then a string that may
		// be null.
		return PostLoginDestination.ProductAvailabilityNotify(parcel.readSerializable() as ProductSku, parcel.readString())
	}

	override fun newArray(size: Int): Array<PostLoginDestination.ProductAvailabilityNotify?> {
		return arrayOfNulls(size)
	}

}
