/*
 * Implements one three-argument function object that dispatches on an integer kind to one of
 * eleven bodies: a span setter that resolves and applies a typeface, a pager snap-bound chooser, a
 * drag handler, and composable bodies for a button icon, a top-bar icon, an image transition, an
 * item list, a CMS header, a list section, a color swatch row and a pill. The two constructor
 * values carry the captured data for the chosen body. The three invoke arguments carry the
 * call-site values, which for composable bodies are a scope or item, the Composer and a changed
 * bitmask. Only the snap body returns its own value; every other body returns Unit.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package lambdas

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import android.graphics.Typeface
import android.text.Spannable
import android.text.Spanned
import buttonicon.ButtonIconContent
import buttonstyle.ButtonIconStyle
import callbacks.CallbackLambda
import clipboard.ClipboardScope
import cmsheader.CmsHeaderData
import coil.compose.AsyncImagePainter
import colorswatches.ColorSwatchStyle
import colorswatches.ColorSwatches
import colorswatches.ColorSwatchesScope
import com.valvotra.thesign.resources.Image
import app.measure.LabelFactory
import countdown.CountdownLabels
import dividers.Dividers
import headeractions.HeaderActionLambda
import headeractions.HeaderLinkLambda
import headerui.HeaderCountdown
import headerui.HeaderUiModel
import headerui.HeaderViews
import icons.AppIcons
import imageloading.ImageContentLambda
import imageloading.ImageSlot
import itemlist.ItemList
import kotlin.math.abs
import kotlin.math.min
import labels.LabelMapper
import listitems.ItemListConfig
import noop.NoOpLambda
import pillparts.PillParts
import pills.PillData
import pl.jaltavik.eobuwieapp.R
import screen.ScreenContent
import screenstate.ScreenState
import sections.SectionItem
import spacers.Spacers
import theme.ThemeLocals
import topbar.TopBarActions
import transitions.TransitionSpecLambda

/**
 * Composable and callback lambdas sharing one class. [kind] selects the body that runs;
 * [first] and [second] hold the captured values in capture order.
 */
class ComposeLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Each branch casts first, second and p1 to p3 to the exact types its body needs, so a kind
     * paired with the wrong captures fails with ClassCastException at the first cast.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Read once before dispatch and used as the base modifier by the section body and the
        // swatch-row body.
        val modifierCompanion = h1.o_2.a
        // Every remembered slot below is compared with this sentinel by identity, so a value is
        // created the first time a slot is read and reused after that.
        val empty = Composer.Empty
        when (kind) {
            // Applies a typeface span resolved from the span style's font attributes.
            KIND_SPAN_SETTER -> {
                val spannable = first as Spannable
                val resolver = second as j8.b_2
                val spanStyle = p1 as r2.n0_2
                val start = p2 as Int
                val end = p3 as Int
                val fontFamily = spanStyle.f
                val styleWeight = spanStyle.c
                // A null weight is replaced by a fixed default, so the resolver call below always
                // receives a weight.
                val fontWeight = styleWeight ?: v2.u_2.e
                val styleFontStyle = spanStyle.d
                // When the span style has no font style or no synthesis, the fixed fallbacks 0 and
                // 65535 are passed in their place.
                val fontStyle = if (styleFontStyle != null) styleFontStyle.a else 0
                val styleSynthesis = spanStyle.e
                val fontSynthesis = if (styleSynthesis != null) styleSynthesis.a else 65535
                val intrinsics = resolver.b as z2.c_2
                val typefaceResult = (intrinsics.e as v2.k_2).b(fontFamily, fontWeight, fontStyle, fontSynthesis)
                val typeface: Typeface
                // A v2.h0_2 result already holds the typeface in its a field. Any other result is
                // wrapped in a new r2.r0_2 that is chained to the object held in intrinsics.j, and
                // the new object is stored back there before its typeface is read, so the next
                // such result is chained to it.
                if (typefaceResult !is v2.h0_2) {
                    val previousTracker = intrinsics.j
                    val tracker = r2.r0_2(typefaceResult, previousTracker)
                    intrinsics.j = tracker
                    typeface = tracker.k()
                } else {
                    typeface = typefaceResult.a as Typeface
                }
                // SPAN_EXCLUSIVE_EXCLUSIVE stops the span from growing when text is inserted at
                // either boundary, so it covers only start until end.
                spannable.setSpan(u2.l_2(typeface), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // Button icon inside the edge container.
            KIND_BUTTON_ICON -> {
                val style = first as ButtonIconStyle
                val image = second as Image.ResourceImage
                val scope = p1 as a0.u_2
                val composer = p2 as Composer
                var changed = p3 as Int
                // When neither bit in mask 6 is set, the scope's change state is unknown, so it is
                // checked here. 4 is recorded when it changed and 2 when it did not. For example,
                // changed 0 with a changed scope becomes 4.
                if (changed and 6 == 0) {
                    changed = changed or (if (composer.changed(scope)) 4 else 2)
                }
                // The body runs unless the bits under mask 0x13 equal exactly 18. For example,
                // changed 2 gives 2 and 0x13 = 2, so the body runs. When the body does not run,
                // skipToGroupEnd keeps the slots that were written before.
                if (composer.shouldExecute(changed and 0x13 != 18, changed and 1)) {
                    // Only the scope bits (mask 0xe) are forwarded, with the fixed flag 0x200
                    // added.
                    ButtonIconContent.buttonIcon(scope, style, image, composer, changed and 0xe or 0x200)
                    // An empty replace group is opened and closed on every pass, so the group
                    // sequence after the icon is the same each time.
                    composer.startReplaceGroup(-1632264073)
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Picks the snapping bound for a pager fling.
            KIND_SNAP_INDEX -> {
                val pagerState = first as e0.d0_2
                val layoutDirection = second as e3.m_2
                val velocity = p1 as Float
                val lowerOffset = p2 as Float
                val upperOffset = p3 as Float
                var result = 0.0f
                // isForward starts from sj.a_2.n for this velocity and can be inverted by the
                // layout check below.
                var isForward = sj.a_2.n(pagerState, velocity)
                // For any orientation other than Vertical, a layout direction other than Ltr flips
                // the direction.
                if (pagerState.k().e != w.k1_2.Vertical && layoutDirection != e3.m_2.Ltr) {
                    isForward = !isForward
                }
                val pageSize = pagerState.k().b
                val offsetFromSnapped: Float
                // Float division by a page size of zero would yield a non-finite value, so the
                // position is forced to 0.
                if (pageSize == 0) {
                    offsetFromSnapped = 0.0f
                } else {
                    offsetFromSnapped = sj.a_2.d(pagerState) / pageSize
                }
                // toInt truncates toward zero, so this is the signed fractional part. For example,
                // -1.3 gives -0.3.
                val overflow = offsetFromSnapped - offsetFromSnapped.toInt()
                val snappingItem = sg0.u_2.c(velocity, pagerState.q)
                // sg0.u_2.c's result selects the case. A match with 0 picks by position, 1 picks
                // upperOffset, 2 picks lowerOffset, and any other value leaves the result at 0.0f.
                if (s90.b_2.l(snappingItem, 0)) {
                    // A fraction larger than half a page picks lowerOffset when moving backward
                    // and upperOffset when moving forward. For example, overflow 0.6 with
                    // isForward true gives upperOffset. Otherwise, a position at least as large as
                    // the threshold (the smaller of pagerState.q.h0(e0.f0_2.a) and half of
                    // pagerState.m(), divided by pagerState.m()) picks lowerOffset when forward.
                    // Failing both tests, the nearer bound wins, so lower -40 and upper 60 give
                    // -40.
                    val useLower = if (abs(overflow) > 0.5f) {
                        !isForward
                    } else if (abs(offsetFromSnapped) >=
                        abs(min(pagerState.q.h0(e0.f0_2.a), pagerState.m() / 2.0f) / pagerState.m())
                    ) {
                        isForward
                    } else {
                        abs(lowerOffset) < abs(upperOffset)
                    }
                    result = if (useLower) lowerOffset else upperOffset
                } else if (!s90.b_2.l(snappingItem, 1)) {
                    if (s90.b_2.l(snappingItem, 2)) {
                        result = lowerOffset
                    }
                } else {
                    result = upperOffset
                }
                return result
            }
            // Right icon of the top bar.
            KIND_BUTTON_LABEL_SETTER -> {
                val text = first as String
                val onClick = second as Function1<*, *>
                val scope = p1 as a0.u_2
                val composer = p2 as Composer
                val changed = p3 as Int
                // This check uses mask 0x11 and value 16 because no scope bits are computed for
                // this body. For example, changed 16 may skip, while changed 0 runs.
                if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    composer.consume(ThemeLocals.localIcons)
                    val icon = AppIcons.topBarIcon
                    // The click wrapper is rebuilt only on first composition or when onClick
                    // changes, so TopBarActions gets the same instance across recompositions
                    // otherwise.
                    val onClickChanged = composer.changed(onClick)
                    var clickLambda = composer.rememberedValue()
                    if (onClickChanged || clickLambda === empty) {
                        clickLambda = CallbackLambda(3, onClick)
                        composer.updateRememberedValue(clickLambda)
                    }
                    TopBarActions.iconButton(icon, text, clickLambda as Function0<*>, null, false, false, composer, 0, 120)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Animates the image content depending on whether loading succeeded.
            KIND_PRODUCT_PAGE_IMAGE -> {
                val imageSlot = first as ImageSlot
                val onClick = second as Function0<*>
                val scope = p1 as w8.p_2
                val composer = p2 as Composer
                var changed = p3 as Int
                if (changed and 6 == 0) {
                    changed = changed or (if (composer.changed(scope)) 4 else 2)
                }
                if (composer.shouldExecute(changed and 0x13 != 18, changed and 1)) {
                    // The value read through getValue is compared with
                    // AsyncImagePainter.State.Success, so any other painter state gives false.
                    val isSuccess = (scope.b.m as androidx.compose.runtime.z2_2).getValue() is AsyncImagePainter.State.Success
                    var transitionSpec = composer.rememberedValue()
                    // The transition spec captures nothing, so it is created once and never
                    // invalidated.
                    if (transitionSpec === empty) {
                        transitionSpec = TransitionSpecLambda(13)
                        composer.updateRememberedValue(transitionSpec)
                    }
                    // isSuccess is the value handed to the animation call. The content lambda
                    // captures the same scope, imageSlot and onClick.
                    androidx.compose.animation.a_2.a(isSuccess, null, transitionSpec as Function1<*, *>, null, null, null,
                        d1.c_2.e(1042200913, composer, ImageContentLambda(scope, imageSlot, onClick)), composer, 1573248)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Item list with remembered item callbacks.
            KIND_CAROUSEL_CONTENT -> {
                val onItemClick = first as Function1<*, *>
                val config = second as ItemListConfig
                val items = p1 as List<*>
                val composer = p2 as Composer
                val changed = p3 as Int
                // This body has no skip check and runs on every invocation. Both remembered
                // lambdas depend on the same two inputs, so they are invalidated together. They
                // sit in two consecutive slots read by position, so their order must not change.
                val itemCallbackChanged = composer.changed(onItemClick) or composer.changedInstance(config)
                var itemCallbackLambda = composer.rememberedValue()
                if (itemCallbackChanged || itemCallbackLambda === empty) {
                    itemCallbackLambda = a0.v0_2(19, onItemClick, config)
                    composer.updateRememberedValue(itemCallbackLambda)
                }
                val itemCallback = itemCallbackLambda as Function1<*, *>
                val itemContentChanged = composer.changed(onItemClick) or composer.changedInstance(config)
                var itemContentLambda = composer.rememberedValue()
                if (itemContentChanged || itemContentLambda === empty) {
                    itemContentLambda = a0.v_2(10, onItemClick, config)
                    composer.updateRememberedValue(itemContentLambda)
                }
                // Only the items bits (mask 0xe) of changed are forwarded.
                ItemList.itemList(items, itemCallback, itemContentLambda as Function2<*, *, *>, null, null, composer, changed and 0xe)
            }
            // CMS header with optional countdown and actions.
            KIND_COMMON_HERO_CMS -> {
                val header = first as CmsHeaderData
                val onAction = second as Function1<*, *>
                val clipboard = p1 as ClipboardScope
                val composer = p2 as Composer
                var changed = p3 as Int
                if (changed and 6 == 0) {
                    changed = changed or (if (composer.changed(clipboard)) 4 else 2)
                }
                if (composer.shouldExecute(changed and 0x13 != 18, changed and 1)) {
                    // Absent subtitle, description, badge and caption texts become null labels.
                    // The show-more label exists only when showMoreLink is set.
                    val title = LabelMapper.toLabel(header.title)
                    val subtitleText = header.subtitle
                    val subtitle = if (subtitleText != null) LabelMapper.toLabel(subtitleText) else null
                    val descriptionText = header.description
                    val description = if (descriptionText != null) LabelMapper.toLabel(descriptionText) else null
                    val showMoreLabel = if (header.showMoreLink != null) {
                        LabelFactory.fromResource(R.string.cms_header_label_show_more)
                    } else {
                        null
                    }
                    val foregroundColor = header.foregroundColor
                    val backgroundColor = header.backgroundColor
                    val settings = header.settings
                    // A missing settings object counts as disabled.
                    val isEnabled = if (settings != null) settings.isEnabled else false
                    val badgeText = header.badgeText
                    val badge = if (badgeText != null) LabelMapper.toLabel(badgeText) else null
                    val countdown = header.countdown
                    // A countdown gets four labels, one each for days, hours, minutes and seconds,
                    // taken from string resources. Without a countdown, the model holds null.
                    val countdownData = if (countdown != null) {
                        val startDate = countdown.startDate()
                        val endDate = countdown.endDate()
                        val days = LabelFactory.fromResource(R.string.cms_header_label_days)
                        val hours = LabelFactory.fromResource(R.string.cms_header_label_hours)
                        val minutes = LabelFactory.fromResource(R.string.cms_header_label_minutes)
                        val seconds = LabelFactory.fromResource(R.string.cms_header_label_seconds)
                        val labels = CountdownLabels(days, hours, minutes, seconds)
                        HeaderCountdown(startDate, endDate, labels)
                    } else {
                        null
                    }
                    val captionText = header.caption
                    val caption = if (captionText != null) LabelMapper.toLabel(captionText) else null
                    val uiModel = HeaderUiModel(title, isEnabled, subtitle, description, showMoreLabel, foregroundColor,
                        backgroundColor, countdownData, badge, null, caption, 2560)
                    // The primary and secondary click wrappers both depend on header and onAction.
                    // Each keeps its own remembered slot, and the slots are read by position.
                    val clickChanged = composer.changedInstance(header) or composer.changed(onAction)
                    var clickLambda = composer.rememberedValue()
                    if (clickChanged || clickLambda === empty) {
                        clickLambda = HeaderActionLambda(header, onAction, 0)
                        composer.updateRememberedValue(clickLambda)
                    }
                    val onClick = clickLambda as Function0<*>
                    // The clipboard is not rechecked here; the bits set above are reused. For
                    // example, if composer.changed(clipboard) returned true, changed and 0xe
                    // equals 4 and the copy lambda is rebuilt.
                    val clipboardChanged = changed and 0xe == 4
                    var copyLambda = composer.rememberedValue()
                    if (clipboardChanged || copyLambda === empty) {
                        copyLambda = androidx.compose.foundation.lazy.layout.y_2(clipboard, 25)
                        composer.updateRememberedValue(copyLambda)
                    }
                    val onCopy = copyLambda as Function1<*, *>
                    val secondaryClickChanged = composer.changedInstance(header) or composer.changed(onAction)
                    var secondaryClickLambda = composer.rememberedValue()
                    if (secondaryClickChanged || secondaryClickLambda === empty) {
                        secondaryClickLambda = HeaderActionLambda(header, onAction, 1)
                        composer.updateRememberedValue(secondaryClickLambda)
                    }
                    val onSecondaryClick = secondaryClickLambda as Function0<*>
                    val primaryAction = header.primaryAction
                    val onPrimaryAction: Function0<*>?
                    if (primaryAction == null) {
                        composer.startReplaceGroup(983340640)
                        composer.endReplaceGroup()
                        onPrimaryAction = null
                    } else {
                        composer.startReplaceGroup(983340641)
                        val linkChanged = composer.changed(onAction) or composer.changedInstance(primaryAction)
                        var linkLambda = composer.rememberedValue()
                        if (linkChanged || linkLambda === empty) {
                            linkLambda = HeaderLinkLambda(onAction, primaryAction, 0)
                            composer.updateRememberedValue(linkLambda)
                        }
                        onPrimaryAction = linkLambda as Function0<*>
                        composer.endReplaceGroup()
                    }
                    val secondaryAction = header.secondaryAction
                    val onSecondaryAction: Function0<*>?
                    if (secondaryAction == null) {
                        composer.startReplaceGroup(983463648)
                        composer.endReplaceGroup()
                        onSecondaryAction = null
                    } else {
                        composer.startReplaceGroup(983463649)
                        val linkChanged = composer.changed(onAction) or composer.changedInstance(secondaryAction)
                        var linkLambda = composer.rememberedValue()
                        if (linkChanged || linkLambda === empty) {
                            linkLambda = HeaderLinkLambda(onAction, secondaryAction, 1)
                            composer.updateRememberedValue(linkLambda)
                        }
                        onSecondaryAction = linkLambda as Function0<*>
                        composer.endReplaceGroup()
                    }
                    // HeaderViews receives the model plus the click, copy, secondary-click and
                    // optional link callbacks built above.
                    HeaderViews.header(uiModel, null, onClick, onCopy, null, null, null, onSecondaryClick,
                        onPrimaryAction, onSecondaryAction, composer, 8, 114)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Lazy list item: divider followed by the section inside a box.
            KIND_IMPLICIT_RECEIVER -> {
                val item = first as SectionItem
                val state = second as ScreenState
                val itemScope = p1 as c0.c_2
                val composer = p2 as Composer
                val changed = p3 as Int
                // This check uses the same 0x11 and 16 rule as the top-bar body, with no scope
                // bits computed.
                if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    // The divider is emitted before the box node, so it sits above the section in
                    // the item.
                    Dividers.divider(null, null, composer, 0, 3)
                    val boxModifier = io.sentry.config.a_2.m(modifierCompanion, 0.0f)
                    val measurePolicy = a0.q_2.d(h1.d_2.a, false)
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materializedModifier = za.j_2.J(composer, boxModifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    // The box node is emitted by hand in this order: start the reusable node,
                    // create it on first insert or reuse the existing one, set the measure policy,
                    // locals, key hash and modifier, emit the child, then endNode. endNode must
                    // pair with startReusableNode.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is applied only on insert or when it differs from the
                    // remembered one, which avoids a redundant node update on each pass.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash)
                        composer.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
                    val footer = state.footer
                    val isLoading = state.isLoading
                    var noOp = composer.rememberedValue()
                    // The no-op callback captures nothing, so it is created once and kept.
                    if (noOp === empty) {
                        noOp = NoOpLambda(5)
                        composer.updateRememberedValue(noOp)
                    }
                    ScreenContent.sectionItem(item, footer, isLoading, noOp as Function0<*>, composer, 3072)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Drag handling: starts the drag event loop once and forwards the delta.
            KIND_DRAG_DELTA -> {
                val dragNode = first as w.k0_2
                val velocityTracker = second as b2.d_2
                val change = p1 as a2.y_2
                val previousChange = p2 as a2.y_2
                val offset = p3 as n1.b_2
                dragNode.x = 0L
                // Nothing below runs unless invoking dragNode.r with the change yields true.
                if (dragNode.r.invoke(change) as Boolean) {
                    // w_3 gates a one-time start. The first accepted change creates u_3 if it is
                    // absent, sets w_3 and makes the yi0.f0_2.u call. Later changes skip this
                    // block and only record the change and send the delta.
                    if (!dragNode.w_3) {
                        if (dragNode.u_3 == null) {
                            dragNode.u_3 = za.j_2.f(Int.MAX_VALUE, 6, null)
                        }
                        dragNode.w_3 = true
                        yi0.f0_2.u(dragNode.x0(), null, w.j0_2(dragNode, null), 3)
                    }
                    // The change is passed to za.j_2.s with velocityTracker before the delta is
                    // computed.
                    za.j_2.s(velocityTracker, change, 0L)
                    val delta = n1.b_2.g(previousChange.c, offset.a)
                    val channel = dragNode.u_3
                    // If u_3 is null at this point, the delta is dropped.
                    if (channel != null) {
                        channel.c(w.t_2(delta))
                    }
                }
            }
            // Row of color swatches with spacers and an indicator for the remaining count.
            KIND_HORIZONTAL_DRAG -> {
                val colors = first as List<*>
                val style = second as ColorSwatchStyle
                val scope = p1 as ColorSwatchesScope
                val composer = p2 as Composer
                var changed = p3 as Int
                if (changed and 6 == 0) {
                    // When bit 8 is clear, the scope is compared with changed; otherwise it is
                    // compared with changedInstance. Either way, 4 or 2 is then recorded as in the
                    // other bodies.
                    val scopeChanged = if (changed and 8 == 0) composer.changed(scope) else composer.changedInstance(scope)
                    changed = changed or (if (scopeChanged) 4 else 2)
                }
                if (composer.shouldExecute(changed and 0x13 != 18, changed and 1)) {
                    val verticalAlignment = h1.d_2.k
                    // The row's measure policy is built from a0.j_2.a and the alignment h1.d_2.k.
                    // The node is then emitted in the same order as the section box.
                    val rowMeasurePolicy = a0.a1_2.a(a0.j_2.a, verticalAlignment, composer, 48)
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materializedModifier = za.j_2.J(composer, modifierCompanion)
                    val nodeFactory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(rowMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash)
                        composer.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
                    // This group wraps the whole swatch loop, so the number of swatches can change
                    // without disturbing the groups that follow it.
                    composer.startReplaceGroup(193605181)
                    val visibleCount = scope.visibleCount
                    val remainingCount = scope.remainingCount
                    var index = 0
                    // The loop iterates the list returned by pf0.f0_2.k0 for colors and
                    // visibleCount, and each element is cast to String.
                    for (color in pf0.f0_2.k0(colors, visibleCount)) {
                        val nextIndex = index + 1
                        if (index < 0) {
                            pf0.v_2.l()
                            throw NullPointerException()
                        }
                        ColorSwatches.swatch(style, color as String, composer, 0)
                        // A spacer follows every swatch except the one at index visibleCount - 1.
                        // With visibleCount 3, spacers follow indices 0 and 1 only. Both branches
                        // open a group with its own key and share the endReplaceGroup below.
                        if (index < scope.visibleCount - 1) {
                            composer.startReplaceGroup(-219360305)
                            Spacers.spacer(style.spacing(), 0, composer, null)
                        } else {
                            composer.startReplaceGroup(-222038581)
                        }
                        composer.endReplaceGroup()
                        index = nextIndex
                    }
                    composer.endReplaceGroup()
                    // The remaining-count indicator is drawn only for a count above zero, inside
                    // its own keyed group.
                    if (remainingCount > 0) {
                        composer.startReplaceGroup(1707078672)
                        ColorSwatches.remainingIndicator(style, remainingCount, composer, 0)
                    } else {
                        composer.startReplaceGroup(1704258757)
                    }
                    composer.endReplaceGroup()
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Pill content: icon followed by text.
            else -> {
                val pill = first as PillData
                val text = second as String
                val rowScope = p1 as a0.d1_2
                val composer = p2 as Composer
                var changed = p3 as Int
                if (changed and 6 == 0) {
                    changed = changed or (if (composer.changed(rowScope)) 4 else 2)
                }
                // Both parts receive only the row-scope bits (mask 0xe), and the icon is emitted
                // before the text.
                if (composer.shouldExecute(changed and 0x13 != 18, changed and 1)) {
                    val scopeFlags = changed and 0xe
                    PillParts.icon(rowScope, pill, composer, scopeFlags)
                    PillParts.text(rowScope, pill, text, composer, scopeFlags)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }

    /**
     * Kinds 0 to 9 are named here. Any other kind value falls through to the pill body.
     */
    private companion object {
        const val KIND_SPAN_SETTER = 0
        const val KIND_BUTTON_ICON = 1
        const val KIND_SNAP_INDEX = 2
        const val KIND_BUTTON_LABEL_SETTER = 3
        const val KIND_PRODUCT_PAGE_IMAGE = 4
        const val KIND_CAROUSEL_CONTENT = 5
        const val KIND_COMMON_HERO_CMS = 6
        const val KIND_IMPLICIT_RECEIVER = 7
        const val KIND_DRAG_DELTA = 8
        const val KIND_HORIZONTAL_DRAG = 9
    }
}
