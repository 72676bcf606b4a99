/*
 * Packs many small callbacks into one no-argument function object whose integer kind chooses the
 * behavior. The values first and second are cast to whatever types that kind expects, so a kind
 * paired with values of the wrong types throws ClassCastException when invoked. Most kinds run a
 * side effect and return Unit, while kinds 4, 5, 10, 11, 18 and 22 return a computed value. Any
 * kind outside 0 to 28 falls to the final banner branch.
 */
package app.checkout.webview

import android.app.ActivityOptions
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.textclassifier.TextClassification
import androidx.compose.foundation.text.TextAnnotatorScope
import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberObserverHolder
import androidx.compose.runtime.dataAnchor
import androidx.compose.runtime.slotAnchor
import androidx.compose.ui.platform.AndroidUriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import lanrevia.LanreViaSettingsScreen
import lanrevia.LanreViaSettingsScreenState
import app.action.OnItemClick
import app.actionmenu.ActionMenuItemState
import app.base.PointLabelEntry
import app.cms2.CmsMarketingBarData
import app.cms2.CmsMenuListItemData
import app.cms2.CmsMessageIconBannerData
import app.coroutine2.CheckoutTrackingViewModel
import app.filter2.AggregatedFilterViewItem
import app.theme6.PaymentMethodViewEntity
import app.webview.WebViewNavigator
import composetrace.ComposerTraceSource
import composetrace.SlotLocation
import contextmenu.ContextMenuComponent
import contextmenu.ContextMenuItem
import contextmenu.ContextMenuState
import coordinates.NodeCoordinates
import deeplinks.dispatchDeeplink
import expandable.ExpandableDescription
import geometry.packCenter
import handles.HandleBoundsProvider
import io.sentry.android.core.SentryLogcatAdapter
import kotlinx.serialization.internal.EnumDescriptor
import kotlinx.serialization.internal.EnumSerializer
import org.koin.core.instance.ResolutionContext
import org.koin.core.instance.ScopedInstanceFactory
import org.koin.core.parameter.parametersOf
import paymentcards.PaymentCardListItemEntity
import paymentmethods.OnMethodSelected
import positions.PackedPosition
import product.measure.DalvoDor
import productdetails2.OpenSizeTableScreen
import resultdata.ScreenResult
import resultnav.ResultEntity
import resultnav.ResultNavigator
import slottrace.buildSlotTrace
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

/**
 * Callers must pair each kind with the exact first and second types its branch casts to.
 */
class DispatchingAction(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function0<Any?> {

    /**
     * Only widens the function to Any?, so it is stored as second.
     */
    constructor(kind: Int, first: Any?, function: Function1<*, *>?) : this(kind, first, function as Any?)

    /**
     * The scope argument is not stored; the range becomes first, the handler becomes second, and
     * the kind is fixed at 12.
     */
    constructor(
        scope: TextLinkScope,
        range: AnnotatedString.Range<LinkAnnotation>,
        uriHandler: AndroidUriHandler
    ) : this(12, range, uriHandler)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        // Back handling: with web history the WebView goes back, otherwise the callback receives
        // true to show the cancel dialog.
        0 -> {
            val navigator = first as WebViewNavigator
            val onShowCancelDialog = second as (Boolean) -> Unit
            val showQuitDialog = { onShowCancelDialog(true) }
            if (navigator.canGoBack) {
                navigator.navigateBack()
            } else {
                showQuitDialog.invoke()
            }
            Unit
        }
        1 -> {
            // A null callback makes this kind do nothing, unlike kind 2, which requires a non-null
            // callback.
            val onClick = second as ((Any?) -> Unit)?
            onClick?.invoke(first)
            Unit
        }
        2 -> {
            (second as (Any?) -> Unit).invoke(first)
            Unit
        }
        3 -> {
            val list = first as PaymentCardListItemEntity
            val url = second as String
            list.navigate(url)
            Unit
        }
        // Returns a Koin parameter holder with both values in their given order.
        4 -> parametersOf(first, second)
        5 -> {
            // Finds where second is stored in this composer's slot table and returns a trace for
            // that spot followed by the parent's stack trace. If stack traces are off or the value
            // is not found, the result is an empty list.
            val composer: ComposerImpl = (first as ComposerTraceSource).composer
            val slotTable = composer.slotTable
            if (!composer.stackTraceEnabled) {
                emptyList<Any?>()
            } else {
                // The value may sit in a node, in a slot, or wrapped in a RememberObserverHolder
                val isTarget = { value: Any? ->
                    value === second || (value as? RememberObserverHolder)?.wrapped === second
                }
                var location: SlotLocation? = null
                // The reader is closed in finally, so it is released even if the search throws.
                val reader = slotTable.openReader()
                try {
                    var group = 0
                    // Groups are scanned in order and the first match wins, with a group's node
                    // checked before its slots.
                    search@ while (group < slotTable.groupsSize) {
                        if (reader.isNode(group) && isTarget(reader.node(group))) {
                            location = SlotLocation(group, null)
                            break
                        }
                        val groups = reader.groups
                        val slotStart = groups.slotAnchor(group)
                        val nextGroup = group + 1
                        // A group's slots run from its slot anchor to the next group's data
                        // anchor, or to the end of the slots for the last group. For example,
                        // anchor 10 with the next anchor at 13 gives 3 slots.
                        val slotCount =
                            (if (nextGroup < reader.groupsSize) groups.dataAnchor(nextGroup) else reader.slotsSize) - slotStart
                        for (index in 0 until slotCount) {
                            if (isTarget(reader.slot(group, index))) {
                                location = SlotLocation(group, index)
                                break@search
                            }
                        }
                        group++
                    }
                } finally {
                    reader.close()
                }
                if (location != null) {
                    // The first reader is already closed here, so building the trace opens a
                    // second one.
                    val trace: List<Any?> = if (!composer.stackTraceEnabled) {
                        emptyList()
                    } else {
                        val traceReader = slotTable.openReader()
                        try {
                            buildSlotTrace(traceReader, location.group, location.slotIndex)
                        } finally {
                            traceReader.close()
                        }
                    }
                    // This composer's own trace comes first and its parent's trace follows.
                    trace + composer.parentStackTrace()
                } else {
                    emptyList<Any?>()
                }
            }
        }
        6 -> {
            // A null result leaves the screen open.
            val result = first as ScreenResult?
            val navigator = second as ResultNavigator
            if (result != null) navigator.finishWithData(result.value)
            Unit
        }
        7 -> {
            val result = first as ResultEntity
            val navigator = second as ResultNavigator
            val deeplink = result.data.deeplink
            // Kinds 7 and 8 navigate back only when a deeplink is present.
            if (deeplink != null) navigator.navigateBackWithResult2(deeplink)
            Unit
        }
        8 -> {
            val banner = first as CmsMessageIconBannerData
            val navigator = second as ResultNavigator
            val deeplink = banner.deeplink
            if (deeplink != null) navigator.navigateBackWithResult2(deeplink)
            Unit
        }
        9 -> {
            val screen = first as LanreViaSettingsScreen
            val state = (second as MutableState<*>).value as LanreViaSettingsScreenState
            // Back navigation is ignored while a sign-out is in progress.
            if (!state.isSignOutInProgress) screen.navigateBack()
            Unit
        }
        10 -> {
            val factory = first as ScopedInstanceFactory<*>
            val context = second as ResolutionContext
            // Returns the instance the factory creates for this resolution context.
            factory.create(context)
        }
        11 -> {
            // Runs every annotator in list order over a fresh scope built on the link scope's
            // text, then stores the styled result back in the scope. It returns that styled text,
            // or second when the scope or the styled text is null.
            val scope = first as TextLinkScope?
            var text = second as AnnotatedString?
            if (scope != null) {
                val annotators = scope.annotators
                val styledText = if (annotators.isEmpty()) {
                    scope.text
                } else {
                    val annotatorScope = TextAnnotatorScope(scope.text)
                    val size = annotators.size
                    for (i in 0 until size) {
                        annotators[i].invoke(annotatorScope)
                    }
                    annotatorScope.styledText
                }
                scope.text = styledText
                if (styledText != null) text = styledText
            }
            text
        }
        12 -> {
            // Only Url annotations are opened, and other link kinds do nothing.
            val link = (first as AnnotatedString.Range<*>).item as LinkAnnotation
            val uriHandler = second as AndroidUriHandler
            if (link is LinkAnnotation.Url) {
                try {
                    uriHandler.openUri(link.url)
                } catch (ignored: IllegalArgumentException) {
                    // no app can open the link
                }
            }
            Unit
        }
        13 -> {
            val state = first as MutableState<Any?>
            val entry = second as PointLabelEntry
            // Toggle: any non-null value is cleared, even a key from another entry, and a null
            // value becomes this entry's key.
            if (state.value == null) state.value = entry.item.key else state.value = null
            Unit
        }
        14 -> {
            val onMenuSelected = second as (OpenSizeTableScreen) -> Unit
            // Wraps the DalvoDor in OpenSizeTableScreen before passing it to the callback.
            onMenuSelected.invoke(OpenSizeTableScreen(first as DalvoDor))
            Unit
        }
        15 -> {
            (second as (Any?) -> Unit).invoke((first as ActionMenuItemState).action)
            Unit
        }
        16 -> {
            // Only the selected payment method's code reaches the callback.
            val onMethodSelected = second as (OnMethodSelected) -> Unit
            onMethodSelected.invoke(
                OnMethodSelected(
                    (first as PaymentMethodViewEntity).paymentMethod.code
                )
            )
            Unit
        }
        17 -> {
            (first as Ref.ObjectRef<Any?>).element = (second as () -> Any?).invoke()
            Unit
        }
        18 -> {
            val boundsProvider = first as HandleBoundsProvider
            // Coordinates are computed when invoked; the handle bounds in them are reduced to a
            // packed center point.
            val coordinates = (second as () -> NodeCoordinates).invoke()
            PackedPosition(packCenter(boundsProvider.boundsIn(coordinates)))
        }
        19 -> {
            val component = first as ContextMenuComponent
            val state = second as ContextMenuState
            (component as ContextMenuItem).onClick.invoke(state)
            Unit
        }
        20 -> {
            val context = first as Context
            val classification = second as TextClassification
            val text = classification.text
            // The request code comes from the text's hash, or 0 when there is no text.
            // FLAG_UPDATE_CURRENT replaces the extras of a matching pending intent, and
            // FLAG_IMMUTABLE keeps later senders from changing it.
            val pendingIntent = PendingIntent.getActivity(
                context,
                text?.hashCode() ?: 0,
                classification.intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            // On API 34 and later the send explicitly allows starting an activity from the
            // background, and a canceled intent is only logged. On older versions a
            // CanceledException propagates to the caller.
            if (Build.VERSION.SDK_INT >= 34) {
                try {
                    pendingIntent.send(
                        ActivityOptions.makeBasic()
                            .setPendingIntentBackgroundActivityStartMode(
                                ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED
                            )
                            .toBundle()
                    )
                } catch (e: PendingIntent.CanceledException) {
                    SentryLogcatAdapter.e(
                        "TextClassification",
                        "error sending pendingIntent: $pendingIntent error: $e"
                    )
                }
            } else {
                pendingIntent.send()
            }
            Unit
        }
        21 -> {
            // Any limit other than 3 becomes 3, so unlimited goes back to 3 and 3 goes to
            // Int.MAX_VALUE.
            val maxLines = first as MutableState<Int>
            val description = second as ExpandableDescription
            // A null style throws IllegalStateException before the limit changes.
            checkNotNull(description.style)
            // Toggles between three lines and no limit
            maxLines.value = if (maxLines.value == 3) Int.MAX_VALUE else 3
            Unit
        }
        22 -> {
            val serializer = first as EnumSerializer<*>
            val serialName = second as String
            // Returns the overridden descriptor if there is one. Otherwise it builds a new enum
            // descriptor on each call, sized to the number of values, with constant names added in
            // declaration order.
            serializer.overriddenDescriptor ?: EnumDescriptor(serialName, serializer.values.size).apply {
                for (value in serializer.values) {
                    addElement(value.name)
                }
            }
        }
        23 -> {
            // Kinds 23 to 25 forward a deeplink, an intent or a URL to the tracking view model's
            // router.
            val analytics = first as CheckoutTrackingViewModel
            val deeplink = second as app.address.Deeplink
            analytics.router.openDeeplink(deeplink)
            Unit
        }
        24 -> {
            val analytics = first as CheckoutTrackingViewModel
            val intent = second as Intent
            analytics.router.startIntent(intent)
            Unit
        }
        25 -> {
            val analytics = first as CheckoutTrackingViewModel
            val url = second as String
            analytics.router.openUrl(url)
            Unit
        }
        26 -> {
            val onFilterClicked = second as (OnItemClick) -> Unit
            val item = first as AggregatedFilterViewItem
            // Sends the selection the item should change to, so a selected item yields
            // OnItemClick(false, item).
            onFilterClicked.invoke(OnItemClick(!item.isSelected, item))
            Unit
        }
        27 -> {
            val marketingBar = first as CmsMarketingBarData
            val onClick = second as (Any?) -> Unit
            val deeplink = marketingBar.deeplink
            // Dispatches through the callback only when the bar has a deeplink.
            if (deeplink != null) dispatchDeeplink(onClick, deeplink)
            Unit
        }
        28 -> {
            (second as (Any?) -> Unit).invoke((first as CmsMenuListItemData).link)
            Unit
        }
        else -> {
            // Covers every kind not listed above, including negative values; it dispatches the
            // banner's deeplink only when one is set.
            val banner = first as CmsMessageIconBannerData
            val onClick = second as (Any?) -> Unit
            val deeplink = banner.deeplink
            if (deeplink != null) dispatchDeeplink(onClick, deeplink)
            Unit
        }
    }
}
