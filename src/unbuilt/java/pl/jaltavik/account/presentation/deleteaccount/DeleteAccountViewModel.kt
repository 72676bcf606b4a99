package pl.jaltavik.account.presentation.deleteaccount

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.ixlera.sdk.if0
import com.ixlera.sdk.o01

class DeleteAccountViewModel(
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Throws ClassCastException if the saved state does not hold an if0.
     */
    val accountId = (o01.v(savedStateHandle) as if0).b
}
