/*
 * Keeps the user's scan list and a selected scan that follows the stored default scan id. At init
 * it starts a fetch, starts a long-running combine of the default-id flow with the list, and
 * registers with the shared ScanReloadViewModel so reloads from the account source fetch again.
 * Because the selection is derived inside that combine, any new list or default id recomputes it.
 * Deleting unassigns the selected scan, notifies the reload view model, picks a neighbour, and
 * saves it as the new default.
 */
package pl.jaltavik.esizeme.presentation.profile

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import pl.jaltavik.base.common.core.model.EsizemeScan
import pl.jaltavik.base.common.core.model.ResPositiveMessage
import pl.jaltavik.base.common.core.model.errormessage.ResErrorMessage
import pl.jaltavik.eobuwieapp.R
import pl.jaltavik.esizeme.presentation.ReloadSource
import pl.jaltavik.esizeme.presentation.ScanReloadViewModel
import usecase.GetDefaultScanIdUseCase
import usecase.GetUserEsizemeScansUseCase
import usecase.SetDefaultScanIdUseCase
import usecase.UnassignScansFromUserUseCase
import viewmodel.BaseViewModel

class EsizemeProfileViewModel(
    private val getUserEsizemeScansUseCase: GetUserEsizemeScansUseCase,
    private val getDefaultScanIdUseCase: GetDefaultScanIdUseCase,
    private val setDefaultScanIdUseCase: SetDefaultScanIdUseCase,
    private val unassignScansFromUserUseCase: UnassignScansFromUserUseCase,
    private val esizemeScanReloadViewModel: ScanReloadViewModel,
) : BaseViewModel() {

    /**
     * Replaced as a whole on each successful fetch and shortened on deletion; the empty start
     * makes the combine yield no selection at first.
     */
    val scans = MutableStateFlow(emptyList<EsizemeScan>())
    val scansState = MutableStateFlow<ScansState>(ScansState.Idle)
    val selectedScan = MutableStateFlow<EsizemeScan?>(null)
    val isLoading = MutableStateFlow(false)
    /**
     * One-off string resource ids; emit on this flow with no buffer is lost when nobody is
     * collecting.
     */
    val messageEvents = MutableSharedFlow<Int>()

    init {
        loadUserScans()
        viewModelScope.launch {
            observeDefaultScanId()
        }

        // Changes reported by other views from this source trigger a fresh fetch here.
        esizemeScanReloadViewModel.register(
            source = ReloadSource.ESIZEME_ACCOUNT,
            callback = { loadUserScans() }
        )
    }

    fun loadUserScans() {
        viewModelScope.launch {
            fetchUserScans()
        }
    }

    private suspend fun deleteScan() {
        // With no selected scan, deleted is null and the failure branch runs; the current list
        // size goes to the use case.
        val deleted = selectedScan.value?.let {
            unassignScansFromUserUseCase.execute(
                scanId = it.id,
                currentScansCount = scans.value.count()
            )
        }
        if (deleted == true) {
            esizemeScanReloadViewModel.notifyChanged()

            // Find the selected scan in the list
            val iterator = scans.value.iterator()
            // The iterator is consumed up to and including the selected scan, so hasNext then
            // checks for the scan right after it; first throws if the selected scan is not in the
            // list.
            val deletedScan = iterator.asSequence().first { it.id == selectedScan.value?.id }

            // Compute what should be selected after deletion
            val nextSelected = if (iterator.hasNext()) {
                iterator.next()
            } else {
                scans.value.firstOrNull { it.id !== selectedScan.value?.id }
            }

            // Update scans list
            val updatedList = scans.value.filter { it != deletedScan }
            scans.value = updatedList

            // Update selection and default scan
            if (nextSelected != null) {
                setDefaultScan(nextSelected.id)
                selectedScan.value = nextSelected
                successMessage.value = ResPositiveMessage(R.string.esizeme_profile_screen_delete_scan_success)
            } else {
                setDefaultScan("")
                selectedScan.value = null

                messageEvents.emitMessage(R.string.esizeme_profile_screen_delete_scan_success)
            }
        } else {
            errorMessage.value = ResErrorMessage(messageRes = R.string.esizeme_profile_screen_delete_scan_failure)
        }
    }

    fun setDefaultScan(scanId: String) {
        viewModelScope.launch {
            saveDefaultScan(scanId)
        }
    }

    fun clearScansState() {
        scansState.value = ScansState.Idle
    }

    /**
     * The flag is reset in finally, so it also clears after a failure or cancellation; on failure
     * the old list stays.
     */
    private suspend fun fetchUserScans() {
        isLoading.value = true
        try {
            scans.value = getUserEsizemeScansUseCase()
        } catch (e: Exception) {
            handleError(e)
        } finally {
            isLoading.value = false
        }
    }

    /** The default scan is the selected one, the first scan when its id is unknown; none without scans. */
    private suspend fun observeDefaultScanId() {
        // Recomputes on each new id or list: an empty list gives no selection, otherwise
        // findScanById picks the scan.
        getDefaultScanIdUseCase().combine(scans) { id, list -> list.takeIf { it.isNotEmpty() }?.let { findScanById(id, it) } }
            .collect { selectedScan.value = it }
    }

    private suspend fun saveDefaultScan(scanId: String) = setDefaultScanIdUseCase(scanId)

    private suspend fun MutableSharedFlow<Int>.emitMessage(messageRes: Int) = emit(messageRes)

    companion object {
        // Falls back to the first scan when no id matches; callers pass a non-empty list, since
        // first throws on an empty one.
        private fun findScanById(id: String, scans: List<EsizemeScan>): EsizemeScan = scans.find { it.id == id } ?: scans.first()
    }
}
