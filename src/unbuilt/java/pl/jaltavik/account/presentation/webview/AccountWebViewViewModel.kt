package pl.jaltavik.account.presentation.webview

import com.ixlera.sdk.ey1
import com.ixlera.sdk.fw
import com.ixlera.sdk.rX0
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class AccountWebViewViewModel(
    private val getWebStoreUseCase: rX0
) : fw() {

    val webStoreUrl = MutableStateFlow<String?>(null)

    /**
     * Null until the store is fetched, and it stays null when the use case returns nothing.
     */
    init {
        ey1.w0(this).launch {
            webStoreUrl.value = getWebStoreUseCase()?.b?.c
        }
    }
}
