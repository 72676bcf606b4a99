package usecase

import repository.NotificationsDiscountRepository

/** Whether the store offers a discount for turning notifications on. */
class IsNotificationsDiscountEnabledUseCase(private val repository: NotificationsDiscountRepository) {
    suspend operator fun invoke(): Boolean = repository.isNotificationsDiscountEnabled()
}
