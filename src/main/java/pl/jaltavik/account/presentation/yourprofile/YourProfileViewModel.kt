package pl.jaltavik.account.presentation.yourprofile

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.toRoute
import usecase.ChangePasswordUseCase

class YourProfileViewModel(
    savedStateHandle: SavedStateHandle,
    private val changePasswordUseCase: ChangePasswordUseCase
) : ViewModel() {

    /**
     * Fixed at construction; throws if the saved state does not hold the screen's arguments.
     */
    val profileId: String = savedStateHandle.toRoute<YourProfileNavArgs>().profileId
}
