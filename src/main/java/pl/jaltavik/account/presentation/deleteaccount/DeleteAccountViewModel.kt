package pl.jaltavik.account.presentation.deleteaccount

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.toRoute

class DeleteAccountViewModel(
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Throws if the saved state does not hold the screen's arguments.
     */
    val accountId = savedStateHandle.toRoute<DeleteAccountNavArgs>().accountId
}
