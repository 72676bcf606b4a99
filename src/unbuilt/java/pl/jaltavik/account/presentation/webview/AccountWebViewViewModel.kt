package pl.jaltavik.account.presentation.webview

import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModel
import com.ixlera.sdk.rX0
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class AccountWebViewViewModel(
    private val getWebStoreUseCase: rX0
) : ViewModel() {

    val webStoreUrl = MutableStateFlow<String?>(null)

    /**
     * Null until the store is fetched, and it stays null when the use case returns nothing.
     */
    init {
        viewModelScope.launch {
            webStoreUrl.value = getWebStoreUseCase()?.b?.c
        }
    }
}
