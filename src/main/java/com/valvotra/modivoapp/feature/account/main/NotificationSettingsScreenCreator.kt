/*
 * Rebuilds the notification settings screen singleton from a parcel without restoring any state:
 * one integer is read and dropped so the read position stays aligned, and newArray returns nulls.
 */
package com.valvotra.modivoapp.feature.account.main

import android.os.Parcel
import android.os.Parcelable

class NotificationSettingsScreenCreator : Parcelable.Creator<AccountTargetScreen.NestedScreen.NotificationSettingsScreen> {

	override fun createFromParcel(parcel: Parcel): AccountTargetScreen.NestedScreen.NotificationSettingsScreen {
		parcel.readInt()
		return AccountTargetScreen.NestedScreen.NotificationSettingsScreen
	}

	override fun newArray(size: Int): Array<AccountTargetScreen.NestedScreen.NotificationSettingsScreen?> {
		return arrayOfNulls(size)
	}
	
}
