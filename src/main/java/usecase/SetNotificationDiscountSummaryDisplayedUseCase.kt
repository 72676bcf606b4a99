package usecase

import session.AppUserSessionProvider

/** Marks the notifications discount summary as shown, so it is not shown again. */
class SetNotificationDiscountSummaryDisplayedUseCase(private val sessionProvider: AppUserSessionProvider) {
    suspend operator fun invoke() = sessionProvider.setDiscountSummarySeen(true)
}
