/*
 * Finds text boundaries through one of two back ends: a TextPaint together with the app.textpaint
 * following and preceding helpers, or a java.text.BreakIterator character instance. The integer
 * mode fixed at construction selects the back end. The companion object holds unrelated static
 * helpers: composables for rows of sized blocks, a screen switch between loading, error and update
 * views, and a price label. It also holds filter and map walks over nested AccountMenuSection
 * trees, a grouping pass over handles, a locale tag helper and a receiver registration wrapper.
 */
package app.text3

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.text.TextPaint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.account.AccountMenuSection
import app.account.AccountMenuSectionItem
import app.account.TypedNode
import app.actions.CallbackAction
import app.brush.TextAlignment
import app.iconlabel.IconLabelStyle
import app.label.LabelStyle
import app.textpaint.following
import app.textpaint.preceding
import app.types.CmsResponseMapper
import app.ui.apperror.AppErrorViews
import app.ui.loading.LoadingView
import app.ui.theme.LocalThemeTokens
import app.ui.product.BufferedSourceFactory
import app.update.ElveRixScreenState
import app.updatestatus.AvailableUpdate
import app.updatestatus.ForcedUpdate
import appupdate.ElveRixScreens
import java.text.BreakIterator
import java.util.LinkedList
import java.util.Locale
import app.collections.f0_2
import pricing.LocalPriceColors
import pricing.PriceData
import tg0.b_2
import ti0.k_2
import vh0.o_2

/**
 * This text boundary iterator respects grapheme cluster boundaries
 */
class TextBoundaryIterator private constructor(val mode: Int, val text: CharSequence, val iter: Any) :
    BoundaryFinder {
    /**
     * Mode 0 stores the paint as iter and passes text and its full length to every lookup, so text
     * is read again on each call.
     */
    constructor(paint: TextPaint, text: CharSequence) : this(
        mode = 0,
        text = text,
        iter = paint
    )

    /**
     * Mode 1 copies text to a String once, so the iterator sees the content as it was at
     * construction. The primary constructor is private, so only these two constructors pair mode
     * with iter, and that pairing keeps the casts below from failing.
     */
    constructor(text: CharSequence) : this(
        mode = 1,
        text = text,
        iter = BreakIterator.getCharacterInstance().also { it.setText(text.toString()) }
    )

    /**
     * Reports x only when a boundary also exists after x. With BreakIterator on "ab",
     * nextBoundary(0) gives 1 because following(1) is 2, but nextBoundary(1) gives -1 because
     * following(2) is DONE (-1), so the end of the text is never reported.
     */
    override fun nextBoundary(offset: Int): Int {
        val x = nextOffset(offset)
        if (x == -1) return -1
        val y = nextOffset(x)
        if (y == -1) return -1
        return x
    }

    /**
     * Mode 0 uses the paint path, and every other mode value uses the BreakIterator branch.
     */
    fun nextOffset(offset: Int): Int {
        return when (mode) {
            0 -> (iter as TextPaint).following(text, text.length, offset)
            else -> (iter as BreakIterator).following(offset)
        }
    }

    /**
     * For BreakIterator, preceding(0) returns DONE (-1), and an offset outside 0..length throws
     * IllegalArgumentException.
     */
    fun precedingOffset(offset: Int): Int {
        return when (mode) {
            0 -> (iter as TextPaint).preceding(text, text.length, offset)
            else -> (iter as BreakIterator).preceding(offset)
        }
    }

    /**
     * preceding2 and following2 take a single step, unlike previousBoundary and nextBoundary,
     * which also need a second boundary beyond the first.
     */
    override fun preceding2(offset: Int): Int {
        return precedingOffset(offset)
    }
    override fun following2(offset: Int): Int {
        return nextOffset(offset)
    }
    
    /**
     * Mirrors nextBoundary: on "ab", previousBoundary(2) gives 1 because preceding(1) is 0, while
     * previousBoundary(1) gives -1 because preceding(0) is -1, so offset 0 is never reported.
     */
    override fun previousBoundary(offset: Int): Int {
        val x = precedingOffset(offset)
        if (x == -1) return -1
        val y = precedingOffset(x)
        if (y == -1) return -1
        return x
    }
    
    companion object {
        /**
         * Draws a 16dp top gap, then five rows spaced 8dp apart. Each row has a 144dp by 108dp
         * block with its trailing corners rounded, followed by two stacked bars.
         */
        @JvmStatic
        @Composable
fun ShimmerRows() {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        repeat(5) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                BufferedSourceFactory(
                    modifier = Modifier
                        .height(144.dp)
                        .width(108.dp)
                        .clip(RoundedCornerShape(topEnd = 12.dp, bottomEnd = 12.dp))
                )
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                ) {
                    BufferedSourceFactory(
                        modifier = Modifier
                            .height(40.dp)
                            .fillMaxWidth()
                    )
                    // Padding follows height, so the 8dp top inset is taken from the 20dp, leaving
                    // 12dp for the block's content.
                    BufferedSourceFactory(
                        modifier = Modifier
                            .height(20.dp)
                            .width(130.dp)
                            .padding(top = 8.dp)
                    )
                }
            }
        }
    }
}

/**
 * Same rows without rounded corners, with the count taken from repeat; zero or a negative count
 * draws no rows.
 */
@JvmStatic
@Composable
fun ShimmerRowsWithDividers(
    repeat: Int = 5,
) {
    // This spacer is a sibling of the Column, so it lands in whatever layout the caller provides.
    Spacer(modifier = Modifier.height(16.dp))
    Column(
        horizontalAlignment = Alignment.Start
    ) {
        repeat(repeat) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                BufferedSourceFactory(
                    modifier = Modifier
                        .height(144.dp)
                        .width(108.dp)
                )
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                ) {
                    BufferedSourceFactory(
                        modifier = Modifier
                            .height(40.dp)
                            .fillMaxWidth()
                    )
                    BufferedSourceFactory(
                        modifier = Modifier
                            .height(20.dp)
                            .width(130.dp)
                            .padding(top = 8.dp)
                    )
                }
            }
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}

/**
 * Shows the loading view, the error view or the update screen for [screenState].
 */
@JvmStatic
@Composable
fun ScreenStateContent(
    screenState: ElveRixScreenState,
    performOnRetry: Boolean,
    callback: (Any?) -> Unit
) {
    val errorViewEntity = screenState.errorViewEntity
    // A retry in progress wins over an error, and an error wins over an update, so at most one of
    // the three views is drawn.
    if (performOnRetry) {
        LoadingView(null)
        return
    }
    if (errorViewEntity != null) {
        // Keying remember on callback builds a new CallbackAction only when the callback instance
        // changes.
        val onRetry = remember(callback) { CallbackAction(5, callback) }
        AppErrorViews.AppErrorView(
            appError = errorViewEntity,
            onRetry = onRetry
        )
    } else {
        // Forced and available updates both show the same update screen; any other update type
        // falls back to the loading view.
        when (screenState.updateType) {
            is ForcedUpdate, is AvailableUpdate -> {
                val onUpdate = remember(callback) { CallbackAction(6, callback) }
                ElveRixScreens.ElveRixScreen(onUpdate)
            }
            else -> LoadingView(null)
        }
    }
}

/**
 * Shows the price label below a spacer when [priceData] is given and [style] is an icon style.
 */
@JvmStatic
@Composable
fun LabelWithOptionalIcon(
    modifier: Modifier,
    style: LabelStyle,
    priceData: PriceData?
) {
    // icon is style itself when it is an IconLabelStyle, otherwise null.
    val icon = style.takeIf { style is IconLabelStyle }
    // Draws nothing unless both conditions hold. The price is passed with its text alignment
    // replaced by TextAlignment(6).
    if (icon != null && priceData != null) {
        style.icon()
        Spacer(modifier = Modifier.height(LocalThemeTokens.current.currentLayout.verticalSpacing()))
        CmsResponseMapper.PriceLabel(
                colorsScheme = LocalPriceColors.current.colorsScheme,
            price = priceData.copy(
                textAlignment = TextAlignment(6)
            ),
            modifier = modifier,
            style = style.textStyle()
        )
    }
}

/**
 * Generic tree filter: removes children for which predicate is false (descend recursively)
 */
@JvmStatic
fun filterTree(
    section: AccountMenuSection,
    predicate: Function1<AccountMenuSectionItem, Boolean>
): AccountMenuSection {
    // The predicate is tested before descending, so a dropped item's subtree is never visited. For
    // example, [A holding [B, C], D] with C rejected becomes [A holding [B], D], and rejecting A
    // removes B and C untested. Items whose action is not a TypedNode are kept as they are.
    val kept = section.items.filter { predicate(it) }.map { item ->
        val normalizedTree = (item.action as? TypedNode)
            ?.let { node ->
                item.copy(action = node.withValue(filterTree(node.getDescriptor(), predicate)))
            }

        normalizedTree ?: item
    }
    return section.copy(items = kept)
}

@JvmStatic
fun filterEachTree(
    sections: List<AccountMenuSection>,
    predicate: Function1<AccountMenuSectionItem, Boolean>
): List<AccountMenuSection> {
    // Output has one section per input section, in the same order.
    return sections.map { section -> filterTree(section, predicate) }
}

/**
 * Recursively map a tree applying the provided function to each node (applies transform after
 * children replaced).
 */
@JvmStatic
fun mapTree(
    section: AccountMenuSection,
    transform: Function1<AccountMenuSectionItem, AccountMenuSectionItem>
): AccountMenuSection {
    val newItems = section.items.map { item ->
        val normalizedTree = (item.action as? TypedNode)
            ?.let { node ->
                item.copy(action = node.withValue(mapTree(node.getDescriptor(), transform)))
            }

        // Children are rebuilt before transform runs, so transform sees the item with its
        // already-mapped subtree. For example, for A holding [B], the order is B first, then A.
        transform(normalizedTree ?: item)
    }
    return section.copy(items = newItems)
}

/**
 * Groups the handles that override each other both ways and keeps the most specific member of each
 * group, together with the members that are not less specific than it.
 */
@JvmStatic
fun <T> Collection<T>.selectMostSpecificMembers(descriptorByHandle: Function1<T, b_2>): Collection<T> {
    // Empty and single-element collections are returned as the same object, not as a new
    // collection.
    if (size <= 1) return this
    val stack = LinkedList(this)
    val result = k_2.f<T>()
    // The loop ends only when the stack is empty, so the calls in the body must take items off it.
    while (stack.isNotEmpty()) {
        val topItem = f0_2.H(stack)

        val incompatibleKeys = k_2.f<T>()

        val candidateChain = o_2.g(topItem, stack, descriptorByHandle) { incompatibleKeys.add(it) }
        // A chain of one item with nothing incompatible is kept directly, skipping the comparison
        // below.
        if (candidateChain.size == 1 && incompatibleKeys.isEmpty()) {
            result.add(candidateChain.single())
            continue
        }

        val topMost = o_2.s(candidateChain, descriptorByHandle)
        val topMostId = descriptorByHandle(topMost)
        // Chain members that fail the check against topMost's descriptor are kept alongside it
        // rather than dropped.
        for (candidate in candidateChain) {
            if (!o_2.k(topMostId, descriptorByHandle(candidate))) {
                incompatibleKeys.add(candidate)
            }
        }

        // Incompatible items are added to result before topMost, which sets their order in the
        // output.
        if (incompatibleKeys.isNotEmpty()) {
            result.addAll(incompatibleKeys)
        }
        result.add(topMost)
    }
    return result
}

@JvmStatic
fun languageTag(locale: Locale): String {
    // Gives the BCP 47 form, for example "en-US" for English in the United States.
    return locale.toLanguageTag()
}

/**
 * Registers [receiver] with a broadcast permission, a scheduler and flags.
 */
@JvmStatic
fun Context.registerReceiverCompat(
    receiver: BroadcastReceiver,
    filter: IntentFilter,
    broadcastPermission: String?,
    scheduler: Handler?,
    flags: Int
): Intent? {
    // Calls the five-argument Context.registerReceiver overload with flags, which exists from API
    // level 26. It returns the first matching sticky broadcast Intent, or null if there is none.
    return registerReceiver(receiver, filter, broadcastPermission, scheduler, flags)
}
    }
}
