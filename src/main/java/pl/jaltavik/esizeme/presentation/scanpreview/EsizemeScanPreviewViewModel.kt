/*
 * Exposes a scan preview's HTML in a state flow that starts as null, and holds a use case for
 * getting that content.
 */
package pl.jaltavik.esizeme.presentation.scanpreview

import kotlinx.coroutines.flow.MutableStateFlow
import usecase.GetScanPreviewHtmlContentUseCase
import viewmodel.BaseViewModel

class EsizemeScanPreviewViewModel(
    private val getScanPreviewHtmlContentUseCase: GetScanPreviewHtmlContentUseCase,
) : BaseViewModel() {

    val htmlContent = MutableStateFlow<String?>(null)

}
