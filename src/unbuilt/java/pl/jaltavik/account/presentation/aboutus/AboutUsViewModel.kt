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
        // The launch starts the load; the three reads below run inside it, once the loaded store
        // has been set, so they reflect the loaded store rather than Mb3.DEFAULT.
        viewModelScope.launch {
            state.value = getWebStoreUseCase.a()
            title.value = state.value.a()
            description.value = state.value.c.e
            link.value = state.value.c.g
        }
    }
}
