package pl.jaltavik.account.presentation.yourprofile

import androidx.lifecycle.SavedStateHandle
import com.ixlera.sdk.KO
import androidx.lifecycle.ViewModel
import com.ixlera.sdk.ig3
import com.ixlera.sdk.o01

class YourProfileViewModel(
    savedStateHandle: SavedStateHandle,
    private val changePasswordUseCase: KO
) : ViewModel() {

    /**
     * Fixed at construction; a ClassCastException is thrown if the saved state holds a different
     * route type.
     */
    val profileId: String = (o01.v(savedStateHandle) as ig3).b
}
