/*
 * Standalone helpers for the home feed. The Compose helpers scope a back-stack entry's owners and
 * saved state around content, with ProvideOwners running before ProvideEntryState so the entry's
 * view model comes from that entry. The other helpers check input and layout constraints, and
 * convert between longs and bytes. Others build a font resolver, register a single measurement
 * broadcast receiver and scroll a list to its top when a tab is selected again. The
 * parent-activity functions all resolve a parent through parentActivityName, which reads the
 * manifest.
 */
package homefeed.sections

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.compose.ui.unit.Constraints
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.cms2.CmsBannerData
import app.cms2.CmsBannerWithLargeCarouselData
import app.cms2.CmsBannerWithSmallCarouselData
import app.cms2.CmsBenefitListData
import app.cms2.CmsComponentData
import app.cms2.CmsEnableNotificationsBannerData
import app.cms2.CmsHeaderComponentData
import app.cms2.CmsImageCarouselData
import app.cms2.CmsLargeCarouselData
import app.cms2.CmsLargeImageGridData
import app.cms2.CmsMainCategoriesPagerData
import app.cms2.CmsMainCategorySwitcherListData
import app.cms2.CmsMarketingBarData
import app.cms2.CmsMenuListData
import app.cms2.CmsMessageIconBannerData
import app.cms2.CmsSmallCarouselData
import app.cms2.CmsSmallImageGridData
import app.cms2.CmsSocialMediaComponentData
import crashshield.CrashShield
import errors.throwIllegalState
import font.AndroidLoader
import font.FamilyResolver
import font.WeightAdjustmentApi31
import font.WeightInterceptor
import io.sentry.android.core.SentryLogcatAdapter
import kotlin.text.BYTE_TO_LOWER_CASE_HEX_DIGITS
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import measurement.MeasurementEventReceiver
import app.menu.BottomBarItemType
import navigation.BackStackEntry
import navigation.EntryIdViewModel
import owners.LocalLifecycle
import prefs.PreferenceKey
import saveable.StateHolder
import theme.ThemeLocals
import ui.horizontalItemSpacing
import java.lang.ref.WeakReference

@Composable
fun BackStackEntry.ProvideOwners(stateHolder: StateHolder, content: @Composable () -> Unit) {
    // The entry must be the view model store owner here, because viewModel() inside
    // ProvideEntryState resolves against this local and would otherwise bind to an outer owner.
    CompositionLocalProvider(
        LocalViewModelStoreOwner provides this,
        LocalLifecycle provides this,
        LocalSavedStateRegistryOwner provides this,
    ) {
        stateHolder.ProvideEntryState(content)
    }
}

@Composable
fun <T> HorizontalItemsRow(
    dataItems: List<T>,
    modifier: Modifier,
    horizontalItemsSpacing: Float = horizontalItemSpacing(ThemeLocals.LocalTokens.current),
    itemContent: @Composable (T, Float) -> Unit,
) {
    // Because the scroll position is remembered, it survives recomposition while this row stays in
    // the composition.
    val listState = rememberLazyListState()
    LazyRow(modifier = modifier, state = listState) {
        // The spacing is worked out once per call, by default from the current theme tokens, and
        // every item receives the same value.
        items(dataItems) { item ->
            itemContent(item, horizontalItemsSpacing)
        }
    }
}

@Composable
fun StateHolder.ProvideEntryState(content: @Composable () -> Unit) {
    // The view model is scoped to the current store owner, which is the back-stack entry when
    // called through ProvideOwners, so its id stays stable for that entry across recompositions.
    val viewModel = viewModel<EntryIdViewModel>()
    // The reference is weak so that the entry-scoped view model does not keep this state holder
    // reachable after it is dropped.
    viewModel.stateHolderRef = WeakReference(this)
    ProvideState(viewModel.id, content)
}

fun String.requireHyphenAt(index: Int) {
    // A different character fails require with an IllegalArgumentException that names the index
    // and the character found; an index outside the string throws an index exception before the
    // check runs.
    require(this[index] == '-') { "Expected '-' (hyphen) at index $index, but was '${this[index]}'" }
}

fun checkProvidesNotNull(value: Any?) {
    // Only null fails; any other value, including an empty string or zero, passes.
    if (value == null) {
        throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }
}

fun checkScrollableConstraints(constraints: Constraints, orientation: Orientation) {
    // Int.MAX_VALUE in a max constraint stands for an unbounded size, so only the axis that
    // scrolls is checked.
    if (orientation == Orientation.Vertical) {
        if (constraints.maxHeight == Int.MAX_VALUE) {
            throwIllegalState("Vertically scrollable component was measured with an infinity maximum height constraints, which is disallowed. One of the common reasons is nesting layouts like LazyColumn and Column(Modifier.verticalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyColumn scope. There could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.")
        }
    } else if (constraints.maxWidth == Int.MAX_VALUE) {
        throwIllegalState("Horizontally scrollable component was measured with an infinity maximum width constraints, which is disallowed. One of the common reasons is nesting layouts like LazyRow and Row(Modifier.horizontalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyRow scope. There could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.")
    }
}

fun createFontResolver(context: Context): FamilyResolver {
    val loader = AndroidLoader(context, 0)
    // Below API 31 the weight adjustment is 0, which leaves font weights unchanged.
    val weightAdjustment = if (Build.VERSION.SDK_INT >= 31) WeightAdjustmentApi31.fontWeightAdjustment(context) else 0
    val interceptor = WeightInterceptor(weightAdjustment)
    return FamilyResolver(loader, interceptor)
}

// Writes the bytes of value from startIndex to endIndex as two hex digits each into dst.
fun formatBytesInto(value: Long, dstOffset: Int, dst: ByteArray, startIndex: Int, endIndex: Int) {
    // startIndex counts bytes from the most significant one, and endIndex is exclusive, so 7 -
    // startIndex is the byte's shift in bytes. For example, startIndex 2 and endIndex 4 give
    // shifts 5 and 4, writing bytes 2 and 3 as four characters.
    var offset = dstOffset
    var reverseIndex = 7 - startIndex
    val end = 8 - endIndex
    // If endIndex is not greater than startIndex, end exceeds reverseIndex and nothing is written.
    if (end <= reverseIndex) {
        while (true) {
            // reverseIndex shl 3 turns a byte position into a bit shift, so shift 7 gives 56 bits
            // and selects the top byte.
            val byte = ((value shr (reverseIndex shl 3)) and 0xffL).toInt()
            val hex = BYTE_TO_LOWER_CASE_HEX_DIGITS[byte]
            // Each table entry packs the first hex digit above the low eight bits and the second
            // digit in the low eight bits.
            dst[offset] = (hex shr 8).toByte()
            dst[offset + 1] = hex.toByte()
            offset += 2
            if (reverseIndex == end) {
                return
            }
            reverseIndex--
        }
    }
}

fun registerMeasurementEventReceiver(context: Context) {
    // Returns early when an instance already exists, so at most one receiver is registered through
    // this path.
    if (MeasurementEventReceiver.getInstance() != null) {
        MeasurementEventReceiver.getInstance()
        return
    }
    val receiver = MeasurementEventReceiver(context)
    // Each step runs only while CrashShield has not marked the class or the receiver as crashing,
    // and any throwable is passed to CrashShield instead of reaching the caller.
    if (!CrashShield.isObjectCrashing(MeasurementEventReceiver::class.java)) {
        try {
            if (!CrashShield.isObjectCrashing(receiver)) {
                try {
                    val broadcastManager = LocalBroadcastManager.getInstance(receiver.applicationContext)
                    // LocalBroadcastManager delivers only broadcasts sent inside this process with
                    // this action.
                    broadcastManager.registerReceiver(receiver, IntentFilter("com.parse.bolts.measurement_event"))
                } catch (e: Throwable) {
                    CrashShield.handleThrowable(receiver, e)
                }
            }
        } catch (e: Throwable) {
            CrashShield.handleThrowable(MeasurementEventReceiver::class.java, e)
        }
    }
    // This block does not depend on whether registration succeeded, so the receiver becomes
    // current even if registering it threw, unless the class is marked as crashing.
    if (!CrashShield.isObjectCrashing(MeasurementEventReceiver::class.java)) {
        try {
            MeasurementEventReceiver.current = receiver
        } catch (e: Throwable) {
            CrashShield.handleThrowable(MeasurementEventReceiver::class.java, e)
        }
    }
    MeasurementEventReceiver.getInstance()
}

// Reads eight bytes starting at index as a big-endian long.
fun ByteArray.readLongAt(index: Int): Long {
    // Each byte is masked with 0xff before shifting so its sign bit does not spread into the
    // higher bits. For example, eight bytes of 0x00 followed by a final 0x01 read as 1. The array
    // needs index + 7 in range.
    val high = ((this[index].toLong() and 0xffL) shl 56) or
        ((this[index + 1].toLong() and 0xffL) shl 48) or
        ((this[index + 2].toLong() and 0xffL) shl 40) or
        ((this[index + 3].toLong() and 0xffL) shl 32) or
        ((this[index + 4].toLong() and 0xffL) shl 24) or
        ((this[index + 5].toLong() and 0xffL) shl 16) or
        ((this[index + 6].toLong() and 0xffL) shl 8)
    return (this[index + 7].toLong() and 0xffL) or high
}

@Throws(PackageManager.NameNotFoundException::class)
fun parentActivityIntentFor(context: Context, componentName: ComponentName): Intent? {
    // A missing parent yields null, and a name the package manager cannot find throws
    // NameNotFoundException to the caller.
    val parentName = parentActivityName(context, componentName) ?: return null
    val target = ComponentName(componentName.packageName, parentName)
    // A parent that has no parent of its own is treated as a root, so it gets a main-activity
    // intent; otherwise it gets a plain explicit intent.
    if (parentActivityName(context, target) == null) {
        return Intent.makeMainActivity(target)
    }
    return Intent().setComponent(target)
}

fun parentActivityIntent(activity: AppCompatActivity): Intent? {
    // The platform's own result is used first; the manifest lookup below runs only when it returns
    // null.
    val intent = activity.parentActivityIntent
    if (intent != null) {
        return intent
    }
    val parentName = try {
        parentActivityName(activity, activity.componentName)
    } catch (e: PackageManager.NameNotFoundException) {
        // A failed lookup of the calling activity itself is rethrown as IllegalArgumentException,
        // while a failed lookup of the parent below is only logged and gives null.
        throw IllegalArgumentException(e)
    }
    if (parentName == null) {
        return null
    }
    val target = ComponentName(activity, parentName)
    return try {
        if (parentActivityName(activity, target) == null) {
            Intent.makeMainActivity(target)
        } else {
            Intent().setComponent(target)
        }
    } catch (e: PackageManager.NameNotFoundException) {
        SentryLogcatAdapter.e("NavUtils", "getParentActivityIntent: bad parentActivityName '$parentName' in manifest")
        null
    }
}

@Throws(PackageManager.NameNotFoundException::class)
fun parentActivityName(context: Context, componentName: ComponentName): String? {
    val activityInfo = context.packageManager
        .getActivityInfo(componentName, if (Build.VERSION.SDK_INT >= 29) 269222528 else 787072)
    val parentActivityName = activityInfo.parentActivityName
    // The declared parentActivityName attribute takes precedence over the meta-data entry.
    if (parentActivityName != null) {
        return parentActivityName
    }
    val metaData = activityInfo.metaData ?: return null
    val parentName = metaData.getString("android.support.PARENT_ACTIVITY") ?: return null
    // A name that starts with '.' is relative to the package, so ".Main" becomes the package name
    // followed by ".Main".
    if (parentName[0] == '.') {
        return context.packageName + parentName
    }
    return parentName
}

fun scrollToTopIfReselected(
    itemType: BottomBarItemType,
    targetItemType: BottomBarItemType,
    listState: LazyListState,
    coroutineScope: CoroutineScope,
): Boolean {
    // Returns true only when the tapped tab is the one already shown. The scroll to the first item
    // is launched and runs after this returns.
    if (itemType == targetItemType) {
        coroutineScope.launch {
            listState.animateScrollToItem(0)
        }
        return true
    }
    return false
}

/**
 * Wraps the name unchanged in a PreferenceKey.
 */
fun preferenceKey(name: String): PreferenceKey = PreferenceKey(name)
