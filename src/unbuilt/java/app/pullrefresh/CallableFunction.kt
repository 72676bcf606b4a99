/*
 * Dispatches a one-argument call to a member of receiver, chosen by kind. Kind 0 applies a
 * vertical drag delta to a PullRefreshState and returns the part it consumed, clamping the drag
 * offset at zero and damping the indicator past the pull distance. Kind 1 runs a function under
 * SnapshotReadObserver read tracking, and the remaining kinds hand a typed intent or event to a
 * view model. Each branch casts receiver and p1 to the types its kind expects, so a mismatch
 * throws ClassCastException. Every kind except 0 returns Unit.
 */
package app.pullrefresh

import app.callbacks.ObservedBlock
import app.club.ClubJoinViewModel
import app.listing.AbstractFeatureState
import app.home.HomeMarker
import app.home.HomeViewModel
import app.listing2.ProductListingViewModel
import app.datatypes.NavArgsDelegates
import app.di17.EnableNotificationsIntent
import app.di17.EnableNotificationsViewModel
import app.onboarding3.OnboardingAction
import app.onboarding3.OnboardingAppearanceStepViewModel
import app.onboarding.category.OnboardingCategoryIntent
import app.flow.OnboardingCategoryViewModel
import app.marker.BaseLabel
import app.marker.OnboardingConsentViewModel
import app.onboarding.login.OnboardingIntent
import app.onboarding.login.OnboardingLoginStepViewModel
import app.productdetails2.ProductPageViewModel
import app.snapshot.SnapshotReadObserver
import app.splash.BackIntent
import app.splash.CloseIntent
import app.splash.ComposeHost
import app.splash.DataLoadContinuation
import app.splash.LoadSplashData
import app.splash.SplashErrorHandler
import app.splash.SplashViewModel
import app.product4.UiEvent
import app.utils.ListingUtils
import app.club.phone.PhoneVerificationIntent
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.pow

/**
 * One-argument function bound to [receiver]; [kind] selects which member is called.
 */
class CallableFunction(
    private val receiver: Any,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val floatValue = (p1 as Number).toFloat()
                val state = receiver as PullRefreshState
                val refreshing = state.isRefreshing()
                val dragOffset = state.dragOffset
                val pullDistance = state.pullDistance
                var consumed = 0.0f
                // While refreshing, the delta is ignored and 0 is reported as consumed, so the
                // caller keeps the whole delta.
                if (!refreshing) {
                    var newOffset = dragOffset.floatValue + floatValue
                    // The drag offset never goes below zero: with an offset of 10 and a delta of
                    // -25, newOffset becomes 0, consumed is -10, and the other -15 is left
                    // unconsumed.
                    if (newOffset < 0.0f) {
                        newOffset = 0.0f
                    }
                    consumed = newOffset - dragOffset.floatValue
                    dragOffset.floatValue = newOffset
                    val indicatorOffset: Float
                    // Up to the pull distance the indicator offset equals the progress one-to-one.
                    if (state.getProgress() <= pullDistance.floatValue) {
                        indicatorOffset = state.getProgress()
                    } else {
                        // Beyond the pull distance the indicator moves with growing resistance.
                        val overshoot: Float =
                            (abs(state.getProgress() / pullDistance.floatValue) - 1.0f).coerceIn(
                                0.0f,
                                2.0f
                            )
                        // Overshoot is the fraction past the pull distance, clamped to 0..2. The
                        // value o - o²/4 grows ever more slowly and reaches 1 at o = 2, so the
                        // indicator stops at twice the pull distance. For example, pullDistance
                        // 100 and progress 150 give o = 0.5, a damped value of 0.4375 and an
                        // offset of 143.75.
                        val dampedOvershoot: Float = overshoot - overshoot.pow(2f) / 4
                        val extra: Float = pullDistance.floatValue * dampedOvershoot
                        indicatorOffset = pullDistance.floatValue + extra
                    }
                    state.currentOffset.floatValue = indicatorOffset
                }
                return consumed
            }

            1 -> {
                val function = p1 as () -> Unit
                val owner = receiver as SnapshotReadObserver
                // The flag starts false and is shared with the ObservedBlock passed to
                // observeReads, so the observer is invalidated only if the flag was set during
                // that call.
                val changed = Ref.BooleanRef()
                owner.observer.observeReads(function, owner.onValueChanged, ObservedBlock(1, changed, function))
                if (changed.element) {
                    owner.invalidate()
                }
                return Unit
            }

            // Kinds 2 to 10 and the fallback only cast p1 to the handler's intent type and forward
            // it. Any kind outside 0..10, including negative values, reaches the onboarding login
            // step view model.
            2 -> {
                val homeMarker = p1 as HomeMarker
                (receiver as HomeViewModel).handleIntent(homeMarker)
                return Unit
            }

            3 -> {
                val state = p1 as AbstractFeatureState
                (receiver as ProductListingViewModel).onIntent(state)
                return Unit
            }

            4 -> {
                val intent = p1 as PhoneVerificationIntent
                (receiver as ClubJoinViewModel).onIntent(intent)
                return Unit
            }

            5 -> {
                val host = p1 as ComposeHost
                val viewModel = receiver as SplashViewModel
                // LoadSplashData starts a DataLoadContinuation through
                // NavArgsDelegates.launchSafely with SplashErrorHandler(0). BackIntent navigates,
                // CloseIntent closes the app store navigator, and any other ComposeHost throws
                // NoWhenBranchMatchedException.
                if (host is LoadSplashData) {
                    NavArgsDelegates.launchSafely(
                        viewModel,
                        null,
                        DataLoadContinuation(viewModel, host.context, null),
                        SplashErrorHandler(0),
                        null,
                    )
                } else if (host == BackIntent) {

                    // The same custom destination is first navigated to and then passed to
                    // ListingUtils.handleDestination, in that order.
                    val destination = viewModel.customDestination

                    val navController = viewModel.moduleNavigator.controller

                    navController.navigate(destination)

                    ListingUtils.handleDestination(destination)
                } else {
                    if (host != CloseIntent) throw NoWhenBranchMatchedException()
                    viewModel.appStoreNavigator.close()
                }
                return Unit
            }

            6 -> {
                val intent = p1 as EnableNotificationsIntent
                (receiver as EnableNotificationsViewModel).handleIntent(intent)
                return Unit
            }

            7 -> {
                (receiver as OnboardingAppearanceStepViewModel).handleIntent(p1 as OnboardingAction)
                return Unit
            }

            8 -> {
                (receiver as OnboardingCategoryViewModel).onIntent(p1 as OnboardingCategoryIntent)
                return Unit
            }

            9 -> {
                (receiver as ProductPageViewModel).handleIntent(p1 as UiEvent)
                return Unit
            }

            10 -> {
                (receiver as OnboardingConsentViewModel).handleIntent(p1 as BaseLabel)
                return Unit
            }

            else -> {
                (receiver as OnboardingLoginStepViewModel).handleIntent(p1 as OnboardingIntent)
                return Unit
            }
        }
    }
}
