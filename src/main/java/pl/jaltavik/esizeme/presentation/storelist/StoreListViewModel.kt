/*
 * Loads the web store list once when the view model is created and publishes it through
 * storesState, which moves from null to loading and then to success or error. A failed result and
 * a thrown exception both end in an error, and only the exception is also passed to handleError.
 */
package pl.jaltavik.esizeme.presentation.storelist

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import usecase.GetWebStoreUseCase
import viewmodel.BaseViewModel

class StoreListViewModel(
    private val getWebStoreUseCase: GetWebStoreUseCase
) : BaseViewModel() {

    val storesState = MutableStateFlow<Resource<List<WebStore>>?>(null)

    init {
        viewModelScope.launch {
            try {
                storesState.emit(Resource.Loading)
                withContext(Dispatchers.IO) {
                    val result = getWebStoreUseCase.getWebstoreList()
                    if (result.success) {
                        // A successful result whose data or webstores is null still counts as
                        // success, with an empty list.
                        storesState.emit(Resource.Success(result.data?.webstores ?: emptyList()))
                    } else {
                        storesState.emit(Resource.Error(""))
                    }
                }
            } catch (exception: Exception) {
                storesState.emit(Resource.Error(""))
                handleError(exception)
            }
        }
    }

}
