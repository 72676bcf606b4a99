package pl.jaltavik.account.presentation.deleteaccount

import com.ixlera.sdk.Js2
import com.ixlera.sdk.fw
import com.ixlera.sdk.if0
import com.ixlera.sdk.o01

class DeleteAccountViewModel(
    savedStateHandle: Js2
) : fw() {
    /**
     * Throws ClassCastException if the saved state does not hold an if0.
     */
    val accountId = (o01.v(savedStateHandle) as if0).b
}
