/*
 * Holds the account screen's state in flows the UI reads, filled by three coroutines that init
 * starts side by side, so the locale load, the account refresh and the scan reset finish in no set
 * order. Navigation and logout are one-shot events on shared flows, while the rest are state flows
 * that keep their latest value. onScanClicked reads hasScans and isScanning to choose between the
 * two navigation events and a local state change.
 */
package pl.jaltavik.account.presentation.account

import com.ixlera.sdk.BS0
import com.ixlera.sdk.DV0
import com.ixlera.sdk.JB
import com.ixlera.sdk.SW0
import com.ixlera.sdk.Sz
import com.ixlera.sdk.UT
import com.ixlera.sdk.Zb1
import com.ixlera.sdk.ac1
import com.ixlera.sdk.dX0
import com.ixlera.sdk.eC
import com.ixlera.sdk.eu1
import androidx.lifecycle.viewModelScope
import com.ixlera.sdk.fX0
import androidx.lifecycle.ViewModel
import com.ixlera.sdk.g53
import com.ixlera.sdk.gc1
import com.ixlera.sdk.jv
import com.ixlera.sdk.kP
import com.ixlera.sdk.l71
import com.ixlera.sdk.lB
import com.ixlera.sdk.tA
import com.ixlera.sdk.wy0
import com.ixlera.sdk.wz
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import pl.jaltavik.base.common.core.model.ShoppingDepartment
import pl.jaltavik.data.repository.UserScanRepository

class AccountViewModel(
    private val checkIfUserLoggedInUseCase: kP,
    private val logoutUseCase: eu1,
    private val getSelectedShoppingDepartmentUseCase: DV0,
    private val getDeliveryLocaleUseCase: BS0,
    private val getUserEmailUseCase: dX0,
    private val isEsizemeEnabledUseCase: ac1,
    private val getUserIdUseCase: fX0,
    private val barCodeGenerator: jv,
    private val userHasScansUseCase: g53,
    private val esizemeScanReloadViewModel: wy0,
    private val isNotificationsDiscountEnabledUseCase: gc1,
    private val getIxleraPushAgreementUseCase: SW0,
    private val clearAdsVisibleListUseCase: UT,
    val isBarcodeEnabledUseCase: Zb1
) : ViewModel() {

    val isLoggedIn = MutableStateFlow(false)

    val isBarcodeEnabled = MutableStateFlow(false)

    val hasScans = MutableStateFlow(false)
    val esizemeEnabled = MutableStateFlow(false)
    val isScanning = MutableStateFlow(false)

    val selectedDepartment = MutableStateFlow(ShoppingDepartment.WOMAN)
    val deliveryLocale = MutableStateFlow("")
    val userEmail = MutableStateFlow("")

    /**
     * These shared flows have no replay or buffer, so an event emitted while nothing collects is
     * dropped rather than delivered later.
     */
    internal val navigateToScanner = MutableSharedFlow<Unit>()
    internal val navigateToScanOnboarding = MutableSharedFlow<Unit>()

    val userId = MutableStateFlow<String?>(null)

    val scanReloadEvent = MutableStateFlow<Unit?>(null)

    /**
     * Both sources are state flows, so the pair is emitted as soon as collection starts, beginning
     * as (false, false), and again whenever either flag changes.
     */
    val scanAvailability: Flow<Pair<Boolean, Boolean>> = hasScans.combine(isLoggedIn) { hasScans, isLoggedIn ->
            Pair(hasScans, isLoggedIn)
        }
    val barcodeData = MutableStateFlow(false)
    val logoutEvent = MutableSharedFlow<Unit>()

    val notificationsState = MutableStateFlow<eC>(JB)
    val adsVisibleState = MutableStateFlow<tA>(Sz)

    init {
        // Each load runs in its own coroutine, so a suspension in one does not delay the others.
        viewModelScope.launch { refreshAccount() }
        viewModelScope.launch { loadDeliveryLocale() }
        viewModelScope.launch { resetScanState() }
    }

    private suspend fun refreshAccount() {
        o()
        try {
            // Any exception from the cast or the read lands in the catch, which leaves
            // esizemeEnabled at its previous value.
            esizemeEnabled.value = (isEsizemeEnabledUseCase.a as UserScanRepository).dataSource.h()
        } catch (e: Exception) {
            h(e, false)
        } finally {
            // These two calls run whether the read succeeded or threw.
            j()
            l()
        }
    }

    private suspend fun resetScanState() {
        // On a state flow, emit just sets the value, so these three writes do not suspend.
        isScanning.emit(false)
        userId.emit(null)
        scanReloadEvent.emit(null)
    }

    private suspend fun loadDeliveryLocale() {
        deliveryLocale.value = getDeliveryLocaleUseCase.a()
    }

    fun onScanClicked() {
        // For example, hasScans false opens onboarding whatever isScanning is. hasScans true with
        // isScanning true opens the scanner. hasScans true with isScanning false updates both
        // local states synchronously instead.
        if (!hasScans.value) {
            viewModelScope.launch { navigateToScanOnboarding.emit(Unit) }
        } else if (isScanning.value ){
            viewModelScope.launch { navigateToScanner.emit(Unit) }
        } else {
            l71.p0()
            setAdsVisibleState(wz)
            setNotificationsState(lB)
        }
    }


    private fun setAdsVisibleState(state: tA) {
        adsVisibleState.value = state
    }

    private fun setNotificationsState(state: eC) {
        notificationsState.value = state
    }
}
