/*
 * Picks the app's start route and notification routes from user, onboarding and redirect use
 * cases. Onboarding completion is read from a preferences data store and kept in an eagerly
 * started state flow. Init launches observers for the start redirect and the push agreement. The
 * redirect observer reads and writes startRedirectHandled through lambdas, so it shares the live
 * field rather than a snapshot. getStartRoute blocks its calling thread on suspending use cases.
 */
package pl.jaltavik.menu.presentation

import com.ixlera.sdk.AC2
import com.ixlera.sdk.BJ1
import com.ixlera.sdk.CC2
import com.ixlera.sdk.DC2
import com.ixlera.sdk.Ey1
import com.ixlera.sdk.FC2
import com.ixlera.sdk.HC2
import androidx.lifecycle.SavedStateHandle
import com.ixlera.sdk.SW0
import com.ixlera.sdk.XT
import com.ixlera.sdk.Zz2
import androidx.lifecycle.viewModelScope
import com.ixlera.sdk.f53
import androidx.lifecycle.ViewModel
import com.ixlera.sdk.gJ1
import com.ixlera.sdk.iP
import com.ixlera.sdk.sJ1
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import pl.jaltavik.data.repository.PreferencesHolder

internal class MainViewModel(
    private val shouldRedirectToStartUseCase: DC2,
    private val checkIfUserLoggedInUseCase: iP,
    shouldRedirectToOnboardingUseCase: AC2,
    private val userHasScansUseCase: f53,
    private val clearShouldRedirectToStartUseCase: XT,
    private val setHeaderMarketingBannerVisibilityUseCase: Zz2,
    private val shouldShowNotificationDiscountInvitationUseCase: FC2,
    private val shouldShowNotificationDiscountSummaryUseCase: HC2,
    private val ixleraPushAgreementUseCase: SW0,
    private val shouldRedirectToPrivacySettingsUseCase: CC2,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Collection begins at construction. Until the store first emits, the value is false, so
     * getStartRoute falls through to the gJ1 route.
     */
    val isOnboardingCompleted: StateFlow<Boolean> =
        Ey1.v((shouldRedirectToOnboardingUseCase.a as PreferencesHolder).dataStoreProvider.a.data, 12)
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = false
            )

    private var startRedirectHandled = false
    /**
     * Set once a start redirect route has been returned, so later calls skip the redirect use case
     * entirely.
     */
    private var startRouteResolved = false

    init {
        viewModelScope.launch {
            observeRedirectToStart(
                savedStateHandle = savedStateHandle,
                shouldRedirectToStartUseCase = shouldRedirectToStartUseCase,
                clearShouldRedirectToStartUseCase = clearShouldRedirectToStartUseCase,
                setHeaderMarketingBannerVisibilityUseCase = setHeaderMarketingBannerVisibilityUseCase,
                isStartRedirectHandled = { startRedirectHandled },
                setStartRedirectHandled = { handled -> startRedirectHandled = handled }
            )
        }
        viewModelScope.launch {
            observeIxleraPushAgreement(
                ixleraPushAgreementUseCase = ixleraPushAgreementUseCase,
                savedStateHandle = savedStateHandle
            )
        }
    }

    /**
     * Precedence runs from a pending redirect, to a logged-in user, to completed onboarding. For
     * example, a first call with a redirect pending returns the BJ1 route. The next call skips the
     * redirect check and returns signFeature if the user is logged in.
     */
    fun getStartRoute(): String {
        val shouldRedirectToStart = !startRouteResolved && runBlocking { shouldRedirectToStartUseCase.a() }
        return if (shouldRedirectToStart) {
            startRouteResolved = true
            BJ1.a.d()
        } else {
            if (runBlocking { checkIfUserLoggedInUseCase.a() }) "signFeature"
            else if (isOnboardingCompleted.value) sJ1.a.d()
            else gJ1.a.d()
        }
    }

    suspend fun resolveNotificationRoute(
        senderType: String?,
        senderId: String?,
        wasNotificationOpened: Boolean
    ): String? {
        if (senderId == null) return null

        // The summary is checked first, so when both use cases would match, the summary route wins
        // and the invitation use case is not called.
        return when {
            shouldShowNotificationDiscountSummaryUseCase.a(
                senderType,
                senderId,
                wasNotificationOpened
            ) -> "notificationsDiscountSummary"

            shouldShowNotificationDiscountInvitationUseCase.a(
                senderType,
                senderId,
                wasNotificationOpened
            ) -> "notificationsDiscountInvitation"

            else -> null
        }
    }
}
