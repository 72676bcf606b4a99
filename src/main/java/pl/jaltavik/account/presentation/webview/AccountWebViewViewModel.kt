/*
 * Fetches the web store once, when the view model is created, and publishes only its website URL.
 */
package pl.jaltavik.account.presentation.webview

import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModel
import usecase.GetWebStoreUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class AccountWebViewViewModel(
    private val getWebStoreUseCase: GetWebStoreUseCase
) : ViewModel() {

    val webStoreUrl = MutableStateFlow<String?>(null)

    /**
     * Null until the store is fetched.
     */
    init {
        viewModelScope.launch {
            // Only the URL is kept from the store details; the store object itself is not stored.
            webStoreUrl.value = getWebStoreUseCase().websiteStoreDetails.url
        }
    }
}
