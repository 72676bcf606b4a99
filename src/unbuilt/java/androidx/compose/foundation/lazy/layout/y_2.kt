/*
 * Packs many unrelated one-argument callbacks into one function object. The integer a picks a
 * branch, b is the object that branch captured, and p1 is the argument the holder passes in. The
 * branches cover save-policy checks, prefetch-node collection, recomposer shutdown, state-read
 * recording, screen-view analytics, view-model updates, drag-to-scroll handling for list and grid
 * states, navigation graph setup, and binding row fields by position. Most branches cast b and p1
 * to the types they expect, so a mismatched pair fails with ClassCastException only when the
 * lambda runs. The result is Unit, a boolean, a consumed scroll amount, a traversal action or a
 * wrapped object, depending on the branch.
 */
package androidx.compose.foundation.lazy.layout

import analytics.tracking.AnalyticsTracker
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.b0_2
import callbacks.BuilderCallback
import app.callbacks.CallbackDispatcher
import callbacks.ComposableCallback
import app.ui.apperror.CartUiUtils
import checks.ErrorLog
import clubjoin.ClubJoinViewModel
import app.injection.MainNavigator
import collections.ReadCountMap
import com.valvotra.modivoapp.android.navigation.NavigationResult
import com.valvotra.modivoapp.feature.jalreNo.jalreNoSmsCode.data.JalreNoSmsCodeArgs
import composition.KeyedComposable
import app.market.AppUpdateMarketItem
import app.market.FiveLongValue
import app.market.IdQueryArgs
import data.RouteAnimation
import app.market.ThreeLongValue
import effects.EffectTarget
import logging.ErrorMapper
import analytics.event.GenericScreenViewEvent
import handlers.TextHandler
import home.HomeScreenState
import app.home.HomeViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import lazygrid.GridScrollState
import lazylist.FavoriteStateHolder
import lazylist.ItemLookup
import app.progress.MarketDetails
import mathutil.DensityMath
import navgraph.Argument
import navgraph.ArgumentBuilder
import navgraph.ArgumentType
import navgraph.ArgumentTypes
import navgraph.GraphBuilder
import navgraph.NamedArgument
import app.navigation.Screen
import navigation.ScreenContent
import app.navigation.ScreenNavigator
import navroutes.RouteRegistration
import node.TraversalAction
import offsets.DragOffsetState
import org.koin.core.context.GlobalContext
import origin.SmsCodeOrigin
import app.text7.q0_2
import routes.NavigatorContent
import saveable.SaveRegistry
import saveable.SaveableHolder
import app.callbacks.LambdaDispatcher
import screens.ScreenRegistry
import app.ui.screens.SearchViewModel
import sizes.PackedSize
import app.orders.SmsCodeScreen
import app.callbacks4.SnapshotStateHolder
import app.callbacks4.StateObjectRecord
import app.splash.SplashViewModel
import textscroll.ScrollPosition
import app.product.AddressSource
import app.database.driver.h
import widgets.WidgetState

/**
 * The pair (b, a) is fixed at construction, so one instance always runs the same branch, and the
 * only state that changes between calls is whatever that branch changes on b.
 */
class y_2(
    @JvmField val b: Any?,
    @JvmField val a: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (a) {
            // Branches 0, 1 and 18 ignore p1 and return b wrapped in a new z_2 with a fixed
            // selector.
            0 -> z_2(b as a0_2, 0)
            1 -> z_2(b as p0_2, 2)
            2 -> {
                // A null registry puts no limit on saving, so every value is reported as savable.
                // Otherwise the registry's canSave answer is returned.
                val predicate = b as SaveRegistry?
                if (predicate != null) predicate.canSave(p1) else true
            }
            3 -> {
                val counter = b as Ref.ObjectRef<MutableList<Any?>?>
                val node = p1 as TraversablePrefetchStateNode
                val data = node.prefetchState
                // The list is created on the first visited node, so a traversal that reaches no
                // node leaves the ref null rather than holding an empty list.
                val list = counter.element ?: mutableListOf()
                list.add(data)
                counter.element = list
                // Each matched node's state is collected but its descendants are skipped, while
                // traversal goes on to its siblings.
                TraversalAction.SkipSubtreeAndContinueTraversal
            }
            4 -> {
                val readTarget = b as b0_2
                // p1 is forwarded unchanged, and Unit is returned whatever z yields.
                readTarget.z(p1)
                Unit
            }
            5 -> {
                val recomposer = b as Recomposer
                val cause = p1 as Throwable?
                val exception = CancellationException("Recomposer effect job completed", cause)
                // The job check and the state transitions happen together under stateLock, so no
                // other holder of the lock sees a half-finished shutdown.
                synchronized(recomposer.stateLock) {
                    val currentJob = recomposer.runnerJob
                    // With a running job, the state only reaches ShuttingDown here and the rest is
                    // left to the completion handler. Without a job, the recomposer goes straight
                    // to ShutDown and records the cause.
                    if (currentJob != null) {
                        recomposer._state.value = Recomposer.State.ShuttingDown
                        currentJob.cancel(exception)
                        // The stored continuation is dropped right after the cancel, so it is no
                        // longer held for resuming.
                        recomposer.workContinuation = null
                        currentJob.invokeOnCompletion(CallbackDispatcher(5, recomposer, cause))
                    } else {
                        recomposer.closeCause = exception
                        recomposer._state.value = Recomposer.State.ShutDown
                    }
                }
                Unit
            }
            6 -> {
                val stateSet = b as q0_2
                if (p1 is StateObjectRecord) {
                    // StateObjectRecord values get markRead(4) before being handed to a. Any other
                    // value reaches a unmarked.
                    p1.markRead(4)
                }
                stateSet.a(p1)
                Unit
            }
            7 -> {
                val screen = b as Screen
                val result = p1 as NavigationResult
                // The dispatcher is looked up in the global Koin container on every call, so it
                // has to be registered before the first navigation result arrives.
                val dispatcher = GlobalContext.get().get<LambdaDispatcher>(LambdaDispatcher::class, null, null)
                val screenName = screen.screenName
                val screenView = screen.screenInfo
                // Only a screen whose name matches an AddressSource entry produces an analytics
                // event. Any other screen still moves the old current screen into previousScreen
                // and then clears currentScreen.
                val found = AddressSource.entries.find { it.screenName == screenName }
                if (found != null) {
                    // previousScreen is assigned before currentScreen is overwritten, so the event
                    // gets the true predecessor. Example: current A and match B send (B, A,
                    // title). The title is null when screenInfo is null.
                    dispatcher.previousScreen = dispatcher.currentScreen
                    val previous = dispatcher.previousScreen
                    dispatcher.currentScreen = found
                    val title = screenView?.title
                    val event = GenericScreenViewEvent(found, previous, title)
                    AnalyticsTracker.track(event)
                } else {
                    dispatcher.previousScreen = dispatcher.currentScreen
                    dispatcher.currentScreen = null
                }
                Unit
            }
            8 -> {
                val viewModel = b as SearchViewModel
                val error = p1 as Throwable
                // The throwable becomes an app error and then a UI error state. copy keeps every
                // other field of the search state.
                val appError = ErrorMapper.toAppError(error)
                val state = viewModel.state
                state.value = state.value.copy(error = CartUiUtils.toErrorState(appError))
                Unit
            }
            9 -> {
                // The cast only checks that p1 is an Int. The branch returns b for every index.
                p1 as Int
                b
            }
            // p1 may be null and is looked up among the lookup's own items.
            10 -> (b as ItemLookup).find(p1 as Int?, (b as ItemLookup).items)
            11 -> {
                val dragState = b as FavoriteStateHolder
                // The delta is negated, so a positive p1 is a forward scroll for the state, and
                // the value returned is negated back into the caller's sign.
                val delta = -(p1 as Float)
                // A scroll toward an edge the state cannot pass consumes nothing. -0f reports zero
                // consumption.
                if ((delta < 0f && !dragState.canScrollForward()) || (delta > 0f && !dragState.canScrollBackward())) {
                    -0f
                } else {
                    // The previous call should have drained pendingScroll to within half a pixel.
                    // A leftover is only logged, and the new delta is added on top of it.
                    if (!(kotlin.math.abs(dragState.pendingScroll) <= 0.5f)) {
                        ErrorLog.error("entered drag with non-zero pending scroll")
                    }
                    dragState.dragStarted = true
                    dragState.pendingScroll += delta
                    // A shift is tried only once more than half a pixel has built up. Smaller
                    // amounts stay pending for later drag events.
                    if (kotlin.math.abs(dragState.pendingScroll) > 0.5f) {
                        val previousPendingScroll = dragState.pendingScroll
                        // The shift uses whole pixels. Example: a pending 2.6 becomes an offset of
                        // 3.
                        val roundedOffset = Math.round(previousPendingScroll)
                        // First the last measured result is shifted in place by the rounded
                        // offset. If that gives null, the branch falls back to forcing a
                        // remeasure.
                        var overscroll = dragState.resultState.value.shiftedBy(roundedOffset, !dragState.lookingAhead)
                        // While an approach result exists it has to shift too. If it cannot, the
                        // in-place shift is dropped, so the two results never get out of step.
                        if (overscroll != null && dragState.approachResult != null) {
                            val remainingDiff = dragState.approachResult!!.shiftedBy(roundedOffset, true)
                            if (remainingDiff != null) {
                                dragState.approachResult = remainingDiff
                            } else {
                                overscroll = null
                            }
                        }
                        if (overscroll != null) {
                            // The shifted result is applied and placementInvalidator is written,
                            // so anything reading that state sees the change.
                            dragState.applyResult(overscroll, dragState.lookingAhead, true)
                            dragState.placementInvalidator.value = Unit
                            // The amount reported is how far pendingScroll fell during the update:
                            // the earlier pending value minus what is left.
                            dragState.notifyScroll(previousPendingScroll - dragState.pendingScroll, overscroll)
                        } else {
                            dragState.remeasurement?.forceRemeasure()
                            dragState.notifyScroll(previousPendingScroll - dragState.pendingScroll, dragState.currentResult())
                        }
                    }
                    // If more than half a pixel is still pending, only the applied part counts as
                    // consumed and the rest is dropped. Example: delta -10 with -3 left gives
                    // consumed -7, returned as 7. Otherwise the whole p1 counts as consumed.
                    if (!(kotlin.math.abs(dragState.pendingScroll) <= 0.5f)) {
                        val consumed = delta - dragState.pendingScroll
                        dragState.pendingScroll = 0f
                        -consumed
                    } else {
                        -delta
                    }
                }
            }
            12 -> {
                val viewModel = b as HomeViewModel
                val result = p1 as NavigationResult
                viewModel.dispatch(HomeScreenState)
                Unit
            }
            13 -> {
                // Uses the same algorithm as branch 11, applied to GridScrollState. This branch
                // does not set dragStarted, and it rounds through DensityMath.roundToInt instead
                // of Math.round.
                val dragState = b as GridScrollState
                val delta = -(p1 as Float)
                if ((delta < 0f && !dragState.canScrollForward()) || (delta > 0f && !dragState.canScrollBackward())) {
                    -0f
                } else {
                    if (!(kotlin.math.abs(dragState.pendingScroll) <= 0.5f)) {
                        ErrorLog.error("entered drag with non-zero pending scroll")
                    }
                    dragState.pendingScroll += delta
                    if (kotlin.math.abs(dragState.pendingScroll) > 0.5f) {
                        val previousPendingScroll = dragState.pendingScroll
                        val roundedOffset = DensityMath.roundToInt(previousPendingScroll)
                        var overscroll = dragState.resultState.value.shiftedBy(roundedOffset, !dragState.lookingAhead)
                        if (overscroll != null && dragState.approachResult != null) {
                            val remainingDiff = dragState.approachResult!!.shiftedBy(roundedOffset, true)
                            if (remainingDiff != null) {
                                dragState.approachResult = remainingDiff
                            } else {
                                overscroll = null
                            }
                        }
                        if (overscroll != null) {
                            dragState.applyResult(overscroll, dragState.lookingAhead, true)
                            dragState.placementInvalidator.value = Unit
                            dragState.notifyScroll(previousPendingScroll - dragState.pendingScroll, overscroll)
                        } else {
                            dragState.remeasurement?.forceRemeasure()
                            dragState.notifyScroll(previousPendingScroll - dragState.pendingScroll, dragState.currentResult())
                        }
                    }
                    if (!(kotlin.math.abs(dragState.pendingScroll) <= 0.5f)) {
                        val consumed = delta - dragState.pendingScroll
                        dragState.pendingScroll = 0f
                        -consumed
                    } else {
                        -delta
                    }
                }
            }
            14 -> {
                // Works like branch 2, but the registry is the holder's parent. A holder without a
                // parent allows every value to be saved.
                val parentRegistry = (b as SaveableHolder).parentRegistry
                if (parentRegistry != null) parentRegistry.canSave(p1) else true
            }
            15 -> {
                val snapshotStateHolder = b as SnapshotStateHolder
                // The whole read registration runs under the holder's lock. currentMap and
                // currentScope must both be set here, or the !! throws.
                synchronized(snapshotStateHolder.lock) {
                    val record = snapshotStateHolder.currentMap!!
                    val key = record.currentScope!!
                    val updateIndex = record.currentToken
                    var objectMap = record.currentScopeReads
                    // The per-scope read map is created on the first read in a scope and stored
                    // both as currentScopeReads and in scopeToValues, so later reads in the same
                    // scope reuse it.
                    if (objectMap == null) {
                        objectMap = ReadCountMap()
                        record.currentScopeReads = objectMap
                        record.scopeToValues.set(key, objectMap)
                    }
                    // Each read is recorded with the current token and scope.
                    record.recordRead(p1, updateIndex, key, objectMap)
                }
                Unit
            }
            16 -> {
                val layoutState = b as DragOffsetState
                val verticalAdjustment = p1 as Float
                val currentLayout = layoutState.offset
                // A null offset counts as 0, and the moved offset is clamped to the range from
                // minOffset to maxOffset. Example: offset 40, adjustment 30 and range 0 to 50 give
                // 50.
                val newTop = ((currentLayout as MutableState<Any?>).value as Float?) ?: 0f
                (currentLayout as MutableState<Any?>).value = (newTop + verticalAdjustment).coerceIn((layoutState.minOffset.value as Number).toFloat(), (layoutState.maxOffset.value as Number).toFloat())
                Unit
            }
            17 -> {
                val packedValue = p1 as PackedSize
                (b as MutableFloatState).floatValue = (packedValue.packed and 0xffffffffL).toInt().toFloat()
                Unit
            }
            18 -> z_2(b as EffectTarget, 3)
            19 -> {
                val draggableState = b as ScrollPosition
                var availableDelta = p1 as Float
                val newPosition = draggableState.offset + availableDelta
                // The delta is trimmed so the offset stays between 0 and the maximum, and the
                // trimmed delta is returned as the amount consumed. Example: offset 90, maximum
                // 100 and delta 25 give 10. Offset 5 and delta -20 give -5.
                if (newPosition > draggableState.maximumState.floatValue) {
                    availableDelta = draggableState.maximumState.floatValue - draggableState.offset
                } else if (newPosition < 0f) {
                    availableDelta = -draggableState.offset
                }
                val updatedPosition = draggableState.offset + availableDelta
                draggableState.offsetState.floatValue = updatedPosition
                availableDelta
            }
            20 -> {
                val navigator = b as MainNavigator
                val phoneNumber = p1 as String
                // The phone number from p1 reaches the SMS code screen through screenArgs, with
                // the club-join origin. The args are attached before navigating.
                val args = JalreNoSmsCodeArgs(SmsCodeOrigin.JOIN_VALVOTRA_CLUB, phoneNumber)
                val screen = SmsCodeScreen()
                screen.screenArgs = args
                navigator.navigateTo(screen)
                Unit
            }
            21 -> {
                val viewModel = b as ClubJoinViewModel
                val club = p1 as MarketDetails
                // Only phonePrefix changes, and copy keeps the rest of the UI state.
                viewModel.uiState.value = viewModel.uiState.value.copy(phonePrefix = club.phonePrefix)
                Unit
            }
            22 -> {
                // Only casts b and ignores p1.
                b as WidgetState
                Unit
            }
            23 -> {
                val navigator = b as ScreenNavigator
                val navGraphBuilder = p1 as GraphBuilder
                // The splash route is registered first, with fixed transitions and no arguments.
                // After it, each factory in ScreenRegistry gets a route of its own.
                RouteRegistration.addDestination(
                    navGraphBuilder,
                    "splash",
                    null,
                    null,
                    RouteAnimation(5),
                    RouteAnimation(6),
                    RouteAnimation(7),
                    RouteAnimation(8),
                    KeyedComposable(279589653, NavigatorContent(navigator, 1), true),
                    134
                )
                for (function in ScreenRegistry.screenFactories) {
                    // New transition and callback objects are built for each factory, not shared
                    // between routes.
                    val enterTransition = RouteAnimation(9)
                    val exitTransition = RouteAnimation(10)
                    val popEnterTransition = RouteAnimation(11)
                    val popExitTransition = RouteAnimation(12)
                    val attachNavigationResult = KeyedComposable(-1177243751, ComposableCallback(navigator, 15), true)
                    // The factory is called here only to learn the screen's class. The destination
                    // content is given the factory itself.
                    val screen = function.invoke() as Screen
                    val name = screen.javaClass.name
                    // The route is the screen's class name with '.' and '$' turned into '-', plus the argument placeholder.
                    val route = name.replace(".", "-").replace("\$", "-") + "/{SCREEN_ARGS}"
                    val argumentConfig = BuilderCallback(12)
                    val argumentBuilder = ArgumentBuilder()
                    argumentConfig.invoke(argumentBuilder)
                    // The argument type is whatever BuilderCallback(12) put on the builder, or
                    // ArgumentTypes.defaultType if it left the type null.
                    val type = argumentBuilder.builder.type as ArgumentType? ?: ArgumentTypes.defaultType
                    val arguments = listOf(NamedArgument(Argument(type)))
                    RouteRegistration.addDestination(
                        navGraphBuilder,
                        route,
                        arguments,
                        emptyList<Any>(),
                        enterTransition,
                        exitTransition,
                        popEnterTransition,
                        popExitTransition,
                        KeyedComposable(144866843, ScreenContent(function, attachNavigationResult, 0), true),
                        128
                    )
                }
                Unit
            }
            24 -> {
                val viewModel = b as SplashViewModel
                p1 as Throwable
                // Any failure sets all three flags to false. The throwable itself is not examined.
                viewModel.updateFlags(false, false, false)
                Unit
            }
            25 -> {
                val noteProvider = b as TextHandler
                val notificationText = p1 as String
                // Hands the text from p1 to the handler unchanged.
                noteProvider.handle(notificationText)
                Unit
            }
            26 -> {
                val queryArgs = b as IdQueryArgs
                val statement = p1 as h
                // Fields are bound by zero-based position, starting with column0 at 0. Columns 0
                // and 1 go through a and columns 2 to 4 through q.
                statement.a(0, queryArgs.column0)
                statement.a(1, queryArgs.column1)
                statement.q(2, queryArgs.column2)
                statement.q(3, queryArgs.column3)
                statement.q(4, queryArgs.column4)
                Unit
            }
            27 -> {
                val appUpdateMarketItem = b as AppUpdateMarketItem
                val statement = p1 as h
                // Binds 34 values at positions 0 to 33 in column order. Columns 14 and 31 go
                // through a, and all the others through q.
                statement.q(0, appUpdateMarketItem.column0)
                statement.q(1, appUpdateMarketItem.column1)
                statement.q(2, appUpdateMarketItem.column2)
                statement.q(3, appUpdateMarketItem.column3)
                statement.q(4, appUpdateMarketItem.column4)
                statement.q(5, appUpdateMarketItem.column5)
                statement.q(6, appUpdateMarketItem.column6)
                statement.q(7, appUpdateMarketItem.column7)
                statement.q(8, appUpdateMarketItem.column8)
                statement.q(9, appUpdateMarketItem.column9)
                statement.q(10, appUpdateMarketItem.column10)
                statement.q(11, appUpdateMarketItem.column11)
                statement.q(12, appUpdateMarketItem.column12)
                statement.q(13, appUpdateMarketItem.column13)
                statement.a(14, appUpdateMarketItem.column14)
                statement.q(15, appUpdateMarketItem.column15)
                statement.q(16, appUpdateMarketItem.column16)
                statement.q(17, appUpdateMarketItem.column17)
                statement.q(18, appUpdateMarketItem.column18)
                statement.q(19, appUpdateMarketItem.column19)
                statement.q(20, appUpdateMarketItem.column20)
                statement.q(21, appUpdateMarketItem.column21)
                statement.q(22, appUpdateMarketItem.column22)
                statement.q(23, appUpdateMarketItem.column23)
                statement.q(24, appUpdateMarketItem.column24)
                statement.q(25, appUpdateMarketItem.column25)
                statement.q(26, appUpdateMarketItem.column26)
                statement.q(27, appUpdateMarketItem.column27)
                statement.q(28, appUpdateMarketItem.column28)
                statement.q(29, appUpdateMarketItem.column29)
                statement.q(30, appUpdateMarketItem.column30)
                statement.a(31, appUpdateMarketItem.column31)
                statement.q(32, appUpdateMarketItem.column32)
                statement.q(33, appUpdateMarketItem.column33)
                Unit
            }
            28 -> {
                val fiveLong = b as FiveLongValue
                val statement = p1 as h
                // Binds five values at positions 0 to 4, all through a.
                statement.a(0, fiveLong.column0)
                statement.a(1, fiveLong.column1)
                statement.a(2, fiveLong.column2)
                statement.a(3, fiveLong.column3)
                statement.a(4, fiveLong.column4)
                Unit
            }
            else -> {
                // Runs for any selector not matched above, including negative values and values
                // above 28, and binds three values through a.
                val threeLong = b as ThreeLongValue
                val statement = p1 as h
                statement.a(0, threeLong.column0)
                statement.a(1, threeLong.column1)
                statement.a(2, threeLong.column2)
                Unit
            }
        }
    }
}
