package pl.jaltavik.account.presentation.yourprofile

import com.ixlera.sdk.Js2
import com.ixlera.sdk.KO
import com.ixlera.sdk.fw
import com.ixlera.sdk.ig3
import com.ixlera.sdk.o01

class YourProfileViewModel(
    savedStateHandle: Js2,
    private val changePasswordUseCase: KO
) : fw() {

    /**
     * Fixed at construction; a ClassCastException is thrown if the saved state holds a different
     * route type.
     */
    val profileId: String = (o01.v(savedStateHandle) as ig3).b
}
