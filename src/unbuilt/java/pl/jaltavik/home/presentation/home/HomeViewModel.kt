/*
 * Holds home screen state as flows and turns use case results into them. Init launches initialLoad
 * and refresh launches refreshHome, and each writes the components and shopping department flows.
 * observeShoppingDepartments suspends for as long as a caller collects. It first registers the ads
 * device, then collects the department store stream with collectLatest, so a newer emission
 * cancels handling of the previous one. Child view models are exposed to callers, and d relays to
 * each of them.
 */
package pl.jaltavik.home.presentation.home

import com.ixlera.sdk.B01
import com.ixlera.sdk.EB
import com.ixlera.sdk.HS0
import com.ixlera.sdk.M11
import com.ixlera.sdk.UV0
import com.ixlera.sdk.cA
import com.ixlera.sdk.dc2
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModel
import com.ixlera.sdk.gX2
import com.ixlera.sdk.iR0
import com.ixlera.sdk.kE2
import com.ixlera.sdk.tA0
import com.ixlera.sdk.vr0
import com.ixlera.sdk.w70
import com.ixlera.sdk.z9
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import pl.jaltavik.data.repository.PwaUrlRepository

internal class HomeViewModel(
    private val componentsUseCase: iR0,
    private val shoppingDepartmentUseCase: UV0,
    internal val homeItemViewModelProvider: M11,
    private val linkFromDeepLinkUseCase: HS0,
    internal val tokenMigrationViewModel: gX2,
    internal val headerMarketingBannerViewModel: B01,
    internal val simpleAuthViewModel: kE2,
    private val registerAdsDeviceUseCase: z9,
    private val homeInitPerformanceMeasureUseCase: w70,
    internal val externalDeeplinkHandler: tA0,
) : ViewModel() {

    private val _shoppingDepartmentsState = MutableStateFlow(vr0.b)
    val shoppingDepartmentsState = _shoppingDepartmentsState

    private val _componentsState = MutableStateFlow(EB.a)
    val componentsState = _componentsState

    val contentState = MutableStateFlow(cA(dc2(null, 3)))

    val searchQueryState = MutableStateFlow("")

    /**
     * There is no replay or buffer: emit suspends until every current subscriber takes the event,
     * and events emitted while no one subscribes are lost.
     */
    val navigationEvents = MutableSharedFlow<Any>()

    val isLoadingState = MutableStateFlow(false)

    init {
        viewModelScope.launch {
            initialLoad(_componentsState, _shoppingDepartmentsState)
        }
    }

    override fun d() {
        homeItemViewModelProvider.a()
        tokenMigrationViewModel.c()
        headerMarketingBannerViewModel.c()
        simpleAuthViewModel.c()
    }

    suspend fun observeShoppingDepartments() {
        // Registration is awaited before collection starts, but its errors are swallowed, so
        // collection begins even if registration fails.
        registerAdsDevice()
        (shoppingDepartmentUseCase.a as PwaUrlRepository).shoppingDepartmentStore.j()
            .collectLatest(
                handleShoppingDepartments(_shoppingDepartmentsState)
            )
    }

    fun refresh() {
        viewModelScope.launch {
            refreshHome(_componentsState, _shoppingDepartmentsState)
        }
    }

    /**
     * Returns the launched Job, so a caller can cancel or join the navigation; force defaults to
     * false and is passed through unchanged.
     */
    fun openShoppingDepartment(
        shoppingDepartment: String,
        force: Boolean = false
    ) = viewModelScope.launch {
        openShoppingDepartmentItem(
            force = force,
            shoppingDepartment = shoppingDepartment,
            componentsState = _componentsState,
            navigationEvents = navigationEvents,
        )
    }

    suspend fun registerAdsDevice() {
        try {
            registerAdsDeviceUseCase.a()
        } catch (e: Exception) {
            // Registration errors are deliberately ignored.
        }
    }

}
