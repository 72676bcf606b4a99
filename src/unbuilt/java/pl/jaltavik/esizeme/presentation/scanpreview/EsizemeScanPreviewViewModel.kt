package pl.jaltavik.esizeme.presentation.scanpreview

import com.ixlera.sdk.BaseViewModel
import com.ixlera.sdk.GetScanPreviewHtmlContentUseCase
import kotlinx.coroutines.flow.MutableStateFlow

class EsizemeScanPreviewViewModel(
    private val getScanPreviewHtmlContentUseCase: GetScanPreviewHtmlContentUseCase,
) : BaseViewModel() {

    /**
     * Null until content is loaded, so observers can tell "not loaded" from an empty page.
     */
    val htmlContent = MutableStateFlow<String?>(null)

}
