package pl.jaltavik.account.presentation.aboutus

import com.ixlera.sdk.Mb3
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModel
import com.ixlera.sdk.rX0
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow

class AboutUsViewModel(
    val getWebStoreUseCase: rX0,
) : ViewModel() {
    val state = MutableStateFlow(Mb3.DEFAULT)
    val title = MutableStateFlow<String?>(null)
    val description = MutableStateFlow<String?>(null)
    val link = MutableStateFlow<String?>(null)

    init {
        // The launch only starts the load; the three reads below run at once and see Mb3.DEFAULT,
        // not the loaded store, and they are not updated when it arrives.
        viewModelScope.launch { state.value = getWebStoreUseCase.a() }
        title.value = state.value.a()
        description.value = state.value.c.e
        link.value = state.value.c.g
    }
}
