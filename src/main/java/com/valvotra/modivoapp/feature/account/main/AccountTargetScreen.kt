package com.valvotra.modivoapp.feature.account.main

import android.os.Parcel
import android.os.Parcelable

/**
 * Where the account screen opens: its main screen, or one nested menu item (by its menu item id).
 */
sealed class AccountTargetScreen : Parcelable {

    override fun describeContents(): Int = 0

    // Each target writes one int; its creator skips it and answers the single instance.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    data object MainScreen : AccountTargetScreen() {
        @JvmField
        val CREATOR: Parcelable.Creator<MainScreen> = MainScreenCreator()
    }

    sealed class NestedScreen(val itemId: String) : AccountTargetScreen() {

        data object CouponListScreen : NestedScreen("coupon_list") {
            @JvmField
            val CREATOR: Parcelable.Creator<CouponListScreen> = CouponListScreenCreator()
        }

        data object OrderHistoryScreen : NestedScreen("order_history") {
            @JvmField
            val CREATOR: Parcelable.Creator<OrderHistoryScreen> = OrderHistoryScreenCreator()
        }

        data object NotificationSettingsScreen : NestedScreen("notification_settings") {
            @JvmField
            val CREATOR: Parcelable.Creator<NotificationSettingsScreen> = NotificationSettingsScreenCreator()
        }
    }
}
