package pl.jaltavik.notificationsdiscount.presentation.invitation

import usecase.SetIxleraPushAgreementUseCase
import androidx.lifecycle.ViewModel

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Invitation to set notification discount screen
 */
class NotificationsDiscountInvitationViewModel(
    private val setIxleraPushAgreementUseCase: SetIxleraPushAgreementUseCase,
) : ViewModel() {

    /**
     * MutableSharedFlow with no replay or buffer: emit suspends until collectors take the event,
     * and events sent with no collector are lost.
     */
    val eventFlow = MutableSharedFlow<NotificationsDiscountInvitationEvent>()

    val actionFlow = MutableSharedFlow<NotificationsDiscountInvitationAction>()

    /**
     * Indicates that the invitation is pending.
     */
    var pendingInvitation = false
}
