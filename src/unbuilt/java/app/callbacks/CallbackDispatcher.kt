/*
 * Carries many small callbacks as one function object. invoke casts the two captured values and
 * the argument to the types the chosen kind expects, so pairing a kind with values of the wrong
 * type throws ClassCastException at the first cast. Most kinds run a side effect and return Unit.
 * Kind 6 returns a Boolean, and kind 7 returns whatever ReselectHandler.onReselect returns. Kinds
 * 1, 2, 24, 25 and 26 return an AttachDisposable built from the same two values with its own kind
 * number, and kind 27 returns a FrameMetricsDisposable. Several kinds change state held by the
 * captured objects, such as a listener count, a list of steps or a deferred state under a lock.
 */
package app.callbacks

import activity.PerfObserver
import analytics.event.GenericCarouselImageClickEvent
import android.content.Intent
import android.os.Handler
import android.view.View
import androidx.compose.foundation.lazy.layout.h1_2
import androidx.compose.foundation.lazy.layout.y_2
import androidx.compose.runtime.b0_2
import androidx.compose.runtime.f2_2
import androidx.compose.runtime.z1_2
import androidx.compose.runtime.z2_2
import app.coroutine.BaseViewModel
import app.menu.BottomBarItemType
import app.menu.DelayedSuspendLambda
import homefeed.sections.CarouselContent
import carousel.CarouselItemFailure
import carousel.ReselectHandler
import category.CategoryId
import app.cms2.CmsComponent
import app.cms2.CmsImageCarouselData
import app.cms2.CmsMainCategoriesPagerData
import app.cms2.CmsMenuListData
import app.cms2.ListItem
import collection.ProductRegistry
import com.google.firebase.perf.application.FrameMetricsRecorder
import com.google.firebase.perf.metrics.Trace
import com.valvotra.modivoapp.component.appnavigator.SplashOnboardingArgs
import com.valvotra.modivoapp.feature.elveRix.ForcedConfigUpdateArgs
import compat.InsetsListenerSupport
import compat.ViewSupport
import coroutines.CoroutineBridge
import kotlinx.coroutines.CoroutineScope
import app.address.Deeplink
import deeplink.SplashDestination
import drawscope.DrawingHelper
import effects.FrameMetricsDisposable
import effects.SaverHolder
import effects.SaverValidator
import focus.NavHostController
import elverix.ForcedConfigUpdateScreen
import app.ui.form.FormStyle
import formstyle.ValueFormStyle
import graphics.ClipShapes
import graphics.ModifierState
import java.util.concurrent.CancellationException
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import lazy.FavoriteStateHolder
import app.logging.LogCategory
import logging.LogSink
import app.cms.carousel2.CmsLogoCarouselItem
import app.cms.carousel2.MarketingCardDataWithDeeplink
import app.cms2.BaseModel2
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.productlisting.ProductItemState
import productcard.ProductCardState
import productcarousel.ProductCarouselActions
import app.carousel.ProductCarouselViewModel
import androidx.compose.foundation.ScrollState
import splash.SplashSaveFlow
import app.splash.SplashViewModel
import splashstate.SplashState
import splashui.SplashActivity
import app.database.driver.SqlPreparedStatement
import startup.StartupState
import app.screen.content.ContentStyle
import app.screen.content.SecondaryContentStyle
import text.OrderEventSource
import app.bridge.reference.ReferenceFunction1Adapter
import analytics.tracking.AnalyticsTracker
import transition.SplashStep
import transition.SplashStepOwner
import app.di18.TimeSource
import transition.TransitionAnimation
import update.status.AppUpdateConfigWrapper
import update.DownloadUpdateStatus
import update.ErrorStatus
import update.status.FetchedStatus
import update.status.MarketNotFoundStatus
import update.status.UpToDateStatus
import update.status.UpdateStatus
import update.status.UpdateWithFetchStatus

// Shared callback class; kind selects which callback runs with the two captured values.
class CallbackDispatcher(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : (Any?) -> Any? {

    /**
     * The meaning of obj depends on the kind: a placement scope, a map, a tab type, an id, a
     * throwable, a statement, and so on. Some kinds ignore it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?): Any? {
        return when (kind) {
            0 -> {
                val preferenceItem = first as PreferenceItem
                val placeable = second as Placeable
                val placementScope = obj as MeasureScope
                // rtlAware chooses placeRelative over place. Both get the item's x and y converted
                // to whole pixels with roundToPx.
                if (preferenceItem.rtlAware) {
                    MeasureScope.placeRelative(
                        placementScope,
                        placeable,
                        placementScope.roundToPx(preferenceItem.x),
                        placementScope.roundToPx(preferenceItem.y)
                    )
                } else {
                    MeasureScope.place(
                        placementScope,
                        placeable,
                        placementScope.roundToPx(preferenceItem.x),
                        placementScope.roundToPx(preferenceItem.y)
                    )
                }
                Unit
            }
            1 -> {
                val attachState = first as AttachState
                val view = second as View
                val attachStateListener = attachState.insetsListener
                // accessorCount works as a reference count. Only the call that finds it at 0
                // installs the listeners, and later calls only raise it: the first call installs
                // and leaves 1, the second leaves 2. Insets are requested at once only if the view
                // is already attached.
                if (attachState.accessorCount == 0) {
                    InsetsListenerSupport.setOnApplyWindowInsetsListener(view, attachStateListener)
                    if (view.isAttachedToWindow) {
                        view.requestApplyInsets()
                    }
                    view.addOnAttachStateChangeListener(attachStateListener)
                    ViewSupport.setWindowInsetsAnimationCallback(view, attachStateListener)
                }
                attachState.accessorCount = attachState.accessorCount + 1
                // The returned AttachDisposable of kind 0 gets the same state and view that were
                // registered here.
                AttachDisposable(0, attachState, view)
            }
            2 -> {
                val holder = first as h1_2
                val key = second
                holder.c.i(key)
                AttachDisposable(1, holder, key)
            }
            3 -> {
                val saverValidator = first as SaverValidator
                val saverHolder = second as SaverHolder
                val map = obj as Map<*, *>
                h1_2(saverValidator, map, saverHolder)
            }
            4 -> {
                val composition = first as b0_2
                val productRegistry = second as ProductRegistry?
                composition.A(obj)
                // The value is always passed to the composition. It is also added to the registry
                // when a registry was captured.
                if (productRegistry != null) {
                    productRegistry.add(obj)
                }
                Unit
            }
            5 -> {
                val deferredState = first as f2_2
                val th = second as Throwable?
                val th2 = obj as Throwable?
                synchronized(deferredState.b) {
                    if (th != null && th2 != null && th2 !is CancellationException) {
                        th.addSuppressed(th2)
                    }
                    deferredState.d = th
                    deferredState.t.updateState(null, z1_2.ShutDown)
                }
                Unit
            }
            6 -> {
                val scrollState = first as ScrollState
                val coroutineScope = second as CoroutineScope
                val bottomBarItemType = obj as BottomBarItemType
                var handled = false
                // The result is true only for SEARCH, after the scroll lambda has been launched.
                // For every other tab type the result is false.
                if (bottomBarItemType == BottomBarItemType.SEARCH) {
                    CoroutineBridge.launch(coroutineScope, null, DelayedSuspendLambda(scrollState, null), 3)
                    handled = true
                }
                handled
            }
            7 -> {
                val favoriteStateHolder = first as FavoriteStateHolder
                val coroutineScope2 = second as CoroutineScope
                val bottomBarItemType2 = obj as BottomBarItemType
                // The result of onReselect is returned as is, and HOME is passed as the tab it is
                // checked against.
                ReselectHandler.onReselect(bottomBarItemType2, BottomBarItemType.HOME, favoriteStateHolder, coroutineScope2)
            }
            8 -> {
                val function2 = first as ((Any?, Any?) -> Any?)?
                val cmsComponent = second as CmsComponent
                val categoryId = obj as CategoryId
                if (function2 != null) {
                    // The cast to CmsMainCategoriesPagerData runs only when a callback exists, and
                    // it throws if the component is of another type.
                    function2((cmsComponent as CmsMainCategoriesPagerData).componentKey, categoryId)
                }
                Unit
            }
            9 -> {
                val baseModel2 = first as BaseModel2
                val cmsMenuListData = second as CmsMenuListData
                val deeplink = obj as Deeplink
                // The click is tracked with the menu's item count before the deeplink is opened.
                baseModel2.trackDeeplinkClick(cmsMenuListData.items.size, deeplink)
                baseModel2.openDeeplink(deeplink)
                Unit
            }
            10 -> {
                val function22 = first as (Any?, Any?) -> Any?
                val productItemState = second as ProductItemState
                // obj must be a Boolean. The callback receives the state's item and that flag.
                function22(productItemState.item, obj as Boolean)
                Unit
            }
            11 -> {
                val orderEventSource = first as OrderEventSource?
                val function12 = second as (Any?) -> Any?
                val orderEventSource2 = obj as OrderEventSource?
                if (orderEventSource != orderEventSource2) {
                    function12(orderEventSource2)
                }
                Unit
            }
            12 -> {
                val function13 = first as ((Any?) -> Any?)?
                val contentStyle = second as ContentStyle?
                val index = obj as Int
                if (function13 != null) {
                    // A SecondaryContentStyle suppresses the callback. A null style is not a
                    // SecondaryContentStyle, so with a null style the callback still runs with the
                    // index.
                    val callback = if (contentStyle !is SecondaryContentStyle) function13 else null
                    if (callback != null) {
                        callback(index)
                    }
                }
                Unit
            }
            13 -> {
                val navHostController = first as NavHostController
                val function0 = second as () -> Any?
                NavHostController.clearFocus(navHostController)
                function0()
                Unit
            }
            14 -> {
                val formStyle = first as FormStyle
                val function14 = second as (Any?) -> Any?
                val orderEventSource3 = obj as OrderEventSource
                // Only a ValueFormStyle forwards the source. Any other style drops it.
                if (formStyle is ValueFormStyle) {
                    function14(orderEventSource3)
                }
                Unit
            }
            15 -> {
                val productCarouselViewModel = first as ProductCarouselViewModel
                val listItem = second as ListItem
                // The item is marked with CarouselItemFailure, and the view model's updateItem
                // decides what that changes.
                productCarouselViewModel.updateItem(listItem, CarouselItemFailure.INSTANCE)
                Unit
            }
            16 -> {
                val splashViewModel = first as SplashViewModel
                val intent = second as Intent?
                StartupState.initialized = true
                splashViewModel.pendingDeeplink = if (intent != null) splashViewModel.deeplinkParser.parse(intent) else null
                BaseViewModel.launchRequest(
                    splashViewModel,
                    null,
                    SplashSaveFlow(splashViewModel, null),
                    y_2(splashViewModel, 24),
                    null,
                    19
                )
                Unit
            }
            17 -> {
                val referenceFunction1Adapter = first as ReferenceFunction1Adapter
                val splashDestination = second as SplashDestination
                val th3 = obj as Throwable
                // The error is logged with every category, and navigation then goes on to the same
                // destination, so a failed config fetch does not stop startup.
                LogSink.error("Failed to get app config.", th3, LogCategory.ALL)
                referenceFunction1Adapter.invoke(splashDestination)
                Unit
            }
            18 -> {
                val splashViewModel2 = first as SplashViewModel
                val splashDestination2 = second as SplashDestination
                val updateStatus = obj as UpdateStatus?
                val rootNavigator = splashViewModel2.rootNavigator
                // Up-to-date, fetched and update-with-fetch statuses continue to the destination.
                // A forced config opens ForcedConfigUpdateScreen. A download opens the download
                // screen, which also gets the destination. Market-not-found shows onboarding.
                // ErrorStatus sets SplashState(true). Any other value, including null, throws
                // NoWhenBranchMatchedException.
                when (updateStatus) {
                    is UpToDateStatus, is UpdateWithFetchStatus, is FetchedStatus -> {
                        // The navigator is told to continue before SplashActivity opens the
                        // destination.
                        rootNavigator.navigator.continueTo(splashDestination2)
                        SplashActivity.openDestination(splashDestination2)
                    }
                    is AppUpdateConfigWrapper -> {
                        val appUpdateConfig = updateStatus.config()
                        val forcedConfigUpdateArgs = ForcedConfigUpdateArgs(appUpdateConfig)
                        val screen = ForcedConfigUpdateScreen()
                        // The arguments are attached to the screen before it is opened.
                        screen.args = forcedConfigUpdateArgs
                        rootNavigator.open(screen)
                    }
                    is DownloadUpdateStatus -> {
                        rootNavigator.openUpdateDownload(updateStatus.downloadUrl(), splashDestination2)
                    }
                    is MarketNotFoundStatus -> {
                        val splashOnboardingArgs = SplashOnboardingArgs(splashDestination2)
                        rootNavigator.navigator.showOnboarding(splashOnboardingArgs)
                    }
                    else -> {
                        if (updateStatus !is ErrorStatus) {
                            throw NoWhenBranchMatchedException()
                        }
                        splashViewModel2.state.updateState(null, SplashState(true))
                    }
                }
                Unit
            }
            19 -> {
                val function1 = first as (Any?) -> Any?
                val carouselContent = second as CarouselContent
                val productId = obj as String
                // The click is handed on with the content and the product id.
                ProductCarouselActions.openProduct(function1, carouselContent, productId)
                Unit
            }
            20 -> {
                val cmsImageCarouselData = first as CmsImageCarouselData
                val function15 = second as (Any?) -> Any?
                val marketingCardDataWithDeeplink = obj as MarketingCardDataWithDeeplink
                val str = marketingCardDataWithDeeplink.link.url
                val listId = cmsImageCarouselData.listId
                // The label is cut to at most 100 characters.
                val label = if (str != null) str.substring(IntRange(0, minOf(str.length - 1, 99))) else null
                // A url of 150 characters gives a label of characters 0 to 99, a 40-character url
                // is kept whole, and a null url gives a null label. The event carries the
                // carousel's listId and is tracked before the link opens.
                val event = GenericCarouselImageClickEvent("CmsAppImageCarouselV2", label, listId)
                AnalyticsTracker.INSTANCE.track(event)
                ProductCarouselActions.openLink(function15, marketingCardDataWithDeeplink.link)
                Unit
            }
            21 -> {
                val function16 = second as (Any?) -> Any?
                val cmsLogoCarouselItem = obj as CmsLogoCarouselItem
                val str2 = cmsLogoCarouselItem.link.url
                // The label is cut to at most 100 characters.
                val label = if (str2 != null) str2.substring(IntRange(0, minOf(str2.length - 1, 99))) else null
                // The label is cut the same way as in kind 20, but this event has no list id, and
                // the first captured value is never read.
                val event = GenericCarouselImageClickEvent("CmsAppSmallImageGridV2", label, null)
                AnalyticsTracker.INSTANCE.track(event)
                ProductCarouselActions.openLink(function16, cmsLogoCarouselItem.link)
                Unit
            }
            22 -> {
                val str3 = first as String
                val str4 = second as String
                val sqlPreparedStatement = obj as SqlPreparedStatement
                // The first string is bound to index 0 and the second to index 1, so swapping the
                // captured values swaps the parameters.
                sqlPreparedStatement.bindString(0, str3)
                sqlPreparedStatement.bindString(1, str4)
                Unit
            }
            23 -> {
                val handler = first as Handler
                val runnable = second as Runnable
                // The runnable is posted, the result of post is ignored, and Unit is returned.
                handler.post(runnable)
                Unit
            }
            24 -> {
                val splashStepOwner = first as SplashStepOwner
                val splashStep = second as SplashStep
                // The step is added and visible is set to true before the disposable of kind 4 is
                // built from the same owner and step.
                splashStepOwner.steps.add(splashStep)
                (splashStepOwner.visible as z2_2).setValue(true)
                AttachDisposable(4, splashStepOwner, splashStep)
            }
            25 -> {
                val timeSource = first as TimeSource
                val timeSource2 = second as TimeSource
                // The child is registered now, and the disposable of kind 5 gets both sources.
                timeSource.children.add(timeSource2)
                AttachDisposable(5, timeSource, timeSource2)
            }
            26 -> {
                val timeSource4 = first as TimeSource
                val transitionAnimation = second as TransitionAnimation
                // Nothing is registered here. Only the disposable of kind 6 is built.
                AttachDisposable(6, timeSource4, transitionAnimation)
            }
            27 -> {
                val str5 = first as String
                val perfObserver = second as PerfObserver
                // The trace and the frame recorder are both started before the disposable that
                // holds them, together with the name, is returned.
                val traceCreate = Trace.create(str5).apply { start() }
                val frameMetricsRecorder = FrameMetricsRecorder(perfObserver)
                frameMetricsRecorder.start()
                FrameMetricsDisposable(frameMetricsRecorder, 2, traceCreate, str5)
            }
            28 -> {
                val modifierState = first as ModifierState
                val clipShapes = second as ClipShapes
                val drawScope = obj as DrawScope
                // The content is drawn first, so the outline is painted on top of it.
                drawScope.drawContent()
                DrawingHelper.drawOutline(drawScope, modifierState, clipShapes, 0.0f, null, 60)
                Unit
            }
            else -> {
                // This branch handles every kind outside 0 to 28. It works like kind 10 but reads
                // the item from a ProductCardState.
                val function23 = first as (Any?, Any?) -> Any?
                val productCardState = second as ProductCardState
                function23(productCardState.item, obj as Boolean)
                Unit
            }
        }
    }
}
