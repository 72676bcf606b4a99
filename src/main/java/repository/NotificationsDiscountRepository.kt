package repository

/** Whether the store offers a discount for turning notifications on. */
interface NotificationsDiscountRepository {
    suspend fun isNotificationsDiscountEnabled(): Boolean
}
