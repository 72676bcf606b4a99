package pl.jaltavik.data.repository

import android.app.Application
import repository.NotificationsDiscountRepository

/** Whether the store offers the notifications discount: the manifest's `notifications.discountEnabled` setting. */
class NotificationsDiscountRepositoryImpl(private val application: Application) : NotificationsDiscountRepository {
    override suspend fun isNotificationsDiscountEnabled(): Boolean =
        application.applicationInfo.metaData?.getBoolean("notifications.discountEnabled") ?: false
}
