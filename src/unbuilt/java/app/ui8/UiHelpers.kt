/*
 * Collects static helpers written directly against the Compose runtime's Composer API, plus a few
 * Android and data utilities. Every composable helper follows one pattern. It opens a restart
 * group, folds per-parameter change flags into a dirty mask, runs its body unless all inputs are
 * unchanged and skipping is allowed, and then registers a restart lambda that calls it again with
 * the same arguments. DialogHost passes its started back-stack entries through PopulateVisibleList
 * and then composes one dialog per visible entry, while ShareDataHandler relies on
 * LaunchedEffectOnce to run its share effect once per data value. The remaining functions cover
 * advertising and attribution identifier lookup, a capped per-key value history in a shared map,
 * data store assembly, packed-size arithmetic and category id conversion.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui8

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import app.callbacks.q_2

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Looper

import androidx.compose.foundation.BorderModifierNodeElement
import androidx.compose.runtime.c0_2
import androidx.compose.runtime.f1_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.v2_2
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.c1_2
import androidx.room.b0_2

import app.ui.radio.d_2

import com.valvotra.api.model.APICategoryId
import com.valvotra.modivoapp.android.ui.component.shareData.ShareData

import e1.l_2

import app.lambdas.p0_2

import app.callbacks4.y_2

import h1.r_2

import h2.j2
import h2.t1_2

import java.util.concurrent.ConcurrentHashMap

import app.graphics.paint.n0_2

import p4.o0_2
import p4.r0_2
import p4.s0_2

import app.collections.u_2

import pl.jaltavik.eobuwieapp.R

import app.ui.scroll.a0_2

import u7.m_2

import app.navigation7.k_2
import app.navigation7.p_2

import ya.s_2

import yb.l0_2

import app.analytics4.j_2
import app.analytics4.t_2

@Suppress("UNCHECKED_CAST")
abstract class UiHelpers {
    companion object {

        /**
         * Composes one dialog per back-stack entry of dialogNavigator whose lifecycle has reached
         * STARTED, and drives an effect that reacts to the navigator's transition set.
         */
        @JvmStatic
        fun DialogHost(dialogNavigator: p_2, composer: Composer?, changed: Int) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(294589392)
            // Bits 1-3 of dirty describe dialogNavigator: 4 means it differs from the last
            // composition, 2 means it is the same, and the caller's changed flags are OR-ed in.
            val dirty = changed or (if (composerImpl.changed(dialogNavigator)) 4 else 2)
            // (dirty and 3) == 2 means the navigator is unchanged and force bit 0 is clear; only
            // then, and only while the composer is skipping, is the body skipped.
            if ((dirty and 3) != 2 || !composerImpl.skipping) {
                val saveableStateHolder = l_2.f(composerImpl)
                // The back stack is collected as state through c0_2.m, so a new back-stack value
                // recomposes this function.
                val backStackFlow = dialogNavigator.b().e
                val backStackState = c0_2.m(backStackFlow, composerImpl, 0)
                val backStack = backStackState.value as Collection<*>
                val inspectionMode = composerImpl.consume(j2.a) as Boolean
                val backStackChanged = composerImpl.changed(backStack)
                var rememberedList = composerImpl.rememberedValue()
                val empty = Composer.Empty
                // The visible list is rebuilt from scratch only when the back-stack collection
                // changes; otherwise the remembered SnapshotStateList is reused, so edits made by
                // PopulateVisibleList's observers persist between compositions.
                if (backStackChanged || rememberedList === empty) {
                    val newList = SnapshotStateList<Any?>()
                    rememberedList = newList
                    val startedEntries = ArrayList<Any?>()
                    for (item in backStack) {
                        val entry = item as m_2
                        // In inspection mode every entry counts as visible.
                        if (inspectionMode || entry.h.d.a(androidx.lifecycle.o_2.STARTED)) {
                            startedEntries.add(item)
                        }
                    }
                    newList.addAll(startedEntries)
                    composerImpl.updateRememberedValue(rememberedList)
                }
                val visibleEntries = rememberedList as SnapshotStateList<Any?>
                // Registers one lifecycle effect per back-stack entry, which keeps visibleEntries
                // in step with the entries after the initial snapshot built above.
                PopulateVisibleList(visibleEntries, backStackState.value as Collection<*>, composerImpl, 0)
                // The transition set is collected as separate state, and transitionsInProgress is
                // remembered once and never re-created, so every dialog's content lambda and the
                // effect below share one list.
                val transitionsState = c0_2.m(dialogNavigator.b().f, composerImpl, 0)
                var rememberedTransitions = composerImpl.rememberedValue()
                if (rememberedTransitions === empty) {
                    rememberedTransitions = SnapshotStateList<Any?>()
                    composerImpl.updateRememberedValue(rememberedTransitions)
                }
                val transitionsInProgress = rememberedTransitions as SnapshotStateList<Any?>
                // The replace group gathers the per-entry remembered slots, so the number of
                // dialogs can change between compositions without shifting later slots.
                composerImpl.startReplaceGroup(1361037007)
                val iterator = visibleEntries.listIterator() as y_2
                while (iterator.hasNext()) {
                    val entry = iterator.next() as m_2
                    val destination = entry.b as v7.o_2
                    // (dirty and 0xe) == 4 means the navigator itself changed; that or a new entry
                    // instance rebuilds the dismiss callback d_2(13, navigator, entry).
                    val invalid = ((dirty and 0xe) == 4) or composerImpl.changedInstance(entry)
                    var onDismiss = composerImpl.rememberedValue()
                    if (invalid || onDismiss === empty) {
                        onDismiss = d_2(13, dialogNavigator, entry)
                        composerImpl.updateRememberedValue(onDismiss)
                    }
                    // Each dialog receives the dismiss callback, destination.i() and a composable
                    // lambda built by d1.c_2.e around k_2, which carries the entry, navigator,
                    // saveable state holder, shared transitions list and destination.
                    ll0.l_2.d(
                        onDismiss as Function0<Unit>,
                        destination.i(),
                        d1.c_2.e(
                            1129586364,
                            composerImpl,
                            k_2(entry, dialogNavigator, saveableStateHolder, transitionsInProgress, destination)
                        ),
                        composerImpl,
                        384
                    )
                }
                composerImpl.endReplaceGroup()
                val transitions = transitionsState.value as Set<*>
                // The transitions effect v7.l_2 is rebuilt when the transitions state object or
                // the navigator changes, and c0_2.g keys it on the current transition set together
                // with transitionsInProgress.
                val effectInvalid = composerImpl.changed(transitionsState) or ((dirty and 0xe) == 4)
                var effect = composerImpl.rememberedValue()
                if (effectInvalid || effect === empty) {
                    effect = v7.l_2(transitionsState, dialogNavigator, transitionsInProgress, null)
                    composerImpl.updateRememberedValue(effect)
                }
                c0_2.g(transitions, transitionsInProgress, effect as Function2<Any?, Any?, Any?>, composerImpl)
            } else {
                composerImpl.skipToGroupEnd()
            }
            // endRestartGroup returns null when nothing in this group can trigger a restart;
            // otherwise the scope receives a lambda that calls DialogHost again with the original
            // navigator and flags.
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(h1.n_2(dialogNavigator, changed))
            }
        }

        /**
         * Runs block as an effect keyed on key, but only while a saved Pair(handled, key) says it
         * has not yet been handled for that key; a new key resets the flag.
         */
        @JvmStatic
        fun LaunchedEffectOnce(key: Any?, block: Function2<*, *, *>, composer: Composer?, changed: Int) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(1391548506)
            // (changed and 6) == 0 means the caller gave no certainty about key, so the composer
            // compares the instance itself; otherwise the caller's bits are kept as they are.
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.changedInstance(key)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(block)) 32 else 16)
            }
            // 0x13 selects the force bit and the "same" bits of both parameters; 18 means both are
            // the same and there is no force, the only case in which shouldExecute may skip.
            if (composerImpl.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                val inputs = arrayOf<Any?>(key)
                val keyChanged = composerImpl.changedInstance(key)
                var initializer = composerImpl.rememberedValue()
                val empty = Composer.Empty
                // The initializer a_2(key, 0) is rebuilt when the key instance changes, and l_2.e
                // uses it with inputs holding that key to create the handled-state holder.
                if (keyChanged || initializer === empty) {
                    initializer = a_2(key, 0)
                    composerImpl.updateRememberedValue(initializer)
                }
                // Holds whether the block already ran for the current key.
                val handledState = l_2.e(inputs, initializer as Function0<*>, composerImpl, 0) as f1_2<Pair<Boolean, Any?>>
                // A key different from the saved one resets the pair to unhandled; for example, a
                // stored (true, A) with key B becomes (false, B), which composes the effect again.
                if (key != handledState.value.second) {
                    handledState.value = Pair(false, key)
                }
                // The effect is composed only while the pair is unhandled; the two branches use
                // different replace-group keys, so the effect's slots are dropped when the branch
                // flips to handled.
                if (!handledState.value.first) {
                    composerImpl.startReplaceGroup(597514511)
                    val currentKey = handledState.value.second
                    val invalid = composerImpl.changedInstance(block) or composerImpl.changed(handledState)
                    var effect = composerImpl.rememberedValue()
                    if (invalid || effect === empty) {
                        effect = b_2(block, handledState, null)
                        composerImpl.updateRememberedValue(effect)
                    }
                    // c0_2.f keys the effect on currentKey, so it restarts when the key changes;
                    // the effect receives handledState along with block.
                    c0_2.f(composerImpl, currentKey, effect as Function2<Any?, Any?, Any?>)
                } else {
                    composerImpl.startReplaceGroup(596887784)
                }
                composerImpl.endReplaceGroup()
            } else {
                composerImpl.skipToGroupEnd()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(a40.d_2(key, block, changed, 28))
            }
        }

        /**
         * Composes a carousel of dataItems through rk.x_2.b, with a per-card composable lambda
         * built from bi.e_2 that receives the items and onCardClick.
         */
        @JvmStatic
        fun MarketingCardCarousel(
            dataItems: ArrayList<*>,
            onCardClick: Function1<*, *>,
            modifier: r_2,
            composer: Composer?,
            changed: Int,
        ) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(224519164)
            // dataItems uses bits 1-3 and onCardClick bits 4-6; 0x180 marks the modifier slot as
            // static, so it never counts as changed.
            val dirty = (if (composerImpl.changedInstance(dataItems)) 4 else 2) or changed or
                (if (composerImpl.changedInstance(onCardClick)) 32 else 16) or 0x180
            val resolvedModifier: r_2
            // 0x93 and 146 apply the same skip test as in the two-parameter helpers, extended to
            // all three parameter slots.
            if (composerImpl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                val companion = h1.o_2.a
                // Passes the items, a modifier built by te0.f_2.i0 from h1.o_2.a and the tag
                // "marketingCardCarousel", 0.0f and the card lambda; the flag word forwards
                // dataItems' bits together with 0xc00.
                rk.x_2.b(
                    dataItems,
                    te0.f_2.i0(companion, "marketingCardCarousel", composerImpl),
                    0.0f,
                    d1.c_2.e(-383885266, composerImpl, bi.e_2(dataItems, onCardClick, 1)),
                    composerImpl,
                    dirty and 0xe or 0xc00
                )
                // When the body runs, the restart lambda receives h1.o_2.a as the modifier; when
                // the body is skipped, it receives the caller's modifier.
                resolvedModifier = companion
            } else {
                composerImpl.skipToGroupEnd()
                resolvedModifier = modifier
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(f80.b_2(changed, 1, resolvedModifier, dataItems, onCardClick))
            }
        }

        /**
         * Emits a single layout node styled by style: sized, clipped, filled, given a one-unit
         * border, and, for the s80.a_2 style only, holding a centred pagination icon.
         */
        @JvmStatic
        fun PaginationIndicator(style: s80.b_2, modifier: r_2, composer: Composer?, changed: Int) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(658679379)
            val dirty = (if (composerImpl.changed(style)) 4 else 2) or changed or (if (composerImpl.changed(modifier)) 32 else 16)
            if (composerImpl.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                // The shape comes from h0.f_2.a applied to style.b() times the size; for example,
                // b() = 0.5 with size 24 gives 12.
                val size = style.e()
                val shape = h0.f_2.a(style.b() * size)
                // The chain applies e_2.g with style.e() to the caller's modifier, then bb.d_2.k
                // with the shape, then a_2.b with style.d() and o1.n_2.a.
                val backgroundModifier = androidx.compose.foundation.a_2.b(
                    bb.d_2.k(androidx.compose.foundation.layout.e_2.g(modifier, style.e()), shape),
                    style.d(),
                    o1.n_2.a
                )
                style.a()
                composerImpl.startReplaceGroup(1392604882)
                composerImpl.endReplaceGroup()
                style.a()
                composerImpl.startReplaceGroup(670214420)
                // The border colour is taken from the theme object through
                // zb0.a_2.b(composer).content.k inside its own replace group.
                composerImpl.consume(f70.a_2.b) as zb0.a_2
                val borderColor = zb0.a_2.b(composerImpl).content.k(composerImpl)
                composerImpl.endReplaceGroup()
                // The border is 1f wide and uses the same shape as the background, so its outline
                // follows the clipped corners.
                val borderedModifier = border(backgroundModifier, 1f, borderColor, shape)
                // From here the function emits a layout node inline, with measure policy
                // q_2.d(h1.d_2.a, false); it then sets the composition locals, the composite key
                // hash and the materialized modifier on that node.
                val measurePolicy = q_2.d(h1.d_2.a, false)
                val compositeKeyHash = composerImpl.compositeKeyHashCode.hashCode()
                val localMap = composerImpl.currentCompositionLocalMap
                val materializedModifier = j_2.J(composerImpl, borderedModifier)
                val nodeFactory = ComposeUiNode.Constructor
                // A reusable node is created when inserting and reused otherwise;
                // startReusableNode must be closed by the endNode call at the end of the body.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                Updater<ComposeUiNode>(composerImpl).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composerImpl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is pushed only on insertion or when it differs from the remembered
                // hash, so a reused node is updated only when its position identity changes.
                if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                    composerImpl.updateRememberedValue(compositeKeyHash)
                    composerImpl.apply(compositeKeyHash, setCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composerImpl).set(materializedModifier, ComposeUiNode.SetModifier)
                // Only s80.a_2 draws ic_pagination_icon, centred and tinted with style.c() through
                // o1.l_2; other styles get an empty group, so the node has no child.
                if (style is s80.a_2) {
                    composerImpl.startReplaceGroup(2028651632)
                    val companion = h1.o_2.a
                    val center = h1.d_2.e
                    val iconModifier = androidx.compose.foundation.layout.b_2.a.a(companion, center)
                    val tint = style.c()
                    val colorFilter = o1.l_2(tint, 5)
                    w70.c_2.a(
                        R.drawable.ic_pagination_icon,
                        iconModifier,
                        w70.d_2(null, colorFilter, 23),
                        composerImpl,
                        0,
                        0
                    )
                } else {
                    composerImpl.startReplaceGroup(2027371797)
                }
                composerImpl.endReplaceGroup()
                // Closes the node opened by startReusableNode, after the optional icon child has
                // been emitted inside it.
                composerImpl.endNode()
            } else {
                composerImpl.skipToGroupEnd()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(a0.v_2(style, modifier, changed, 14))
            }
        }

        /**
         * Attaches one effect to each entry's lifecycle entry.h, built by v7.n_2 from list, entry
         * and inspection mode, so that list membership can follow lifecycle changes.
         */
        @JvmStatic
        fun PopulateVisibleList(list: MutableList<Any?>, collection: Collection<*>, composer: Composer?, changed: Int) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(1537894851)
            // This is the usual two-parameter skip test; 18 means both list and collection are the
            // same and there is no force bit.
            if ((((if (composerImpl.changedInstance(list)) 4 else 2) or changed or
                    (if (composerImpl.changedInstance(collection)) 32 else 16)) and 0x13) == 18 && composerImpl.skipping
            ) {
                composerImpl.skipToGroupEnd()
            } else {
                val inspectionMode = composerImpl.consume(j2.a) as Boolean
                for (entry in collection as Collection<m_2>) {
                    val lifecycle = entry.h
                    // Each loop pass reads its own remembered slot in order, so effects are
                    // matched to entries by their position in the collection, and a slot is
                    // rebuilt when the inspection mode, list or entry instance changes.
                    val invalid = composerImpl.changed(inspectionMode) or composerImpl.changedInstance(list) or composerImpl.changedInstance(entry)
                    var observerEffect = composerImpl.rememberedValue()
                    if (invalid || observerEffect === Composer.Empty) {
                        observerEffect = v7.n_2(list, entry, inspectionMode)
                        composerImpl.updateRememberedValue(observerEffect)
                    }
                    // c0_2.d keys the effect on the entry's lifecycle object, so replacing the
                    // lifecycle restarts the observer.
                    c0_2.d(lifecycle, observerEffect as Function1<Any?, Any?>, composerImpl)
                }
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(p0_2(list, collection, changed))
            }
        }

        /**
         * Resolves defaults for host, style, expanded and header, derives the sheet offset from
         * saved state and IME visibility, and passes everything to rh0.f_2.e as one composable
         * lambda from vi.c_2.
         */
        @JvmStatic
        fun SheetContainer(
            host: UiHelpers?,
            containerColor: Long,
            sheetStyle: ti.b_2?,
            expanded: Boolean,
            header: Function2<*, *, *>?,
            content: d1.b_2,
            composer: Composer?,
            changed: Int,
            defaults: Int,
        ) {
            var resolvedStyle = sheetStyle
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(862585125)
            var resolvedHost = host
            // Bit 0 of defaults means host was omitted; in that case host is not compared and is
            // recorded as "same".
            var dirty = if ((changed and 6) == 0) {
                (if ((defaults and 1) == 0 && composerImpl.changed(host)) 4 else 2) or changed
            } else {
                changed
            }
            // containerColor is always recorded as "same" (0x10), because the body replaces it
            // with the theme colour.
            if ((changed and 0x30) == 0) {
                dirty = dirty or 0x10
            }
            // defaults bit 2 marks sheetStyle as omitted, bit 3 marks expanded and bit 5 marks
            // header; an omitted parameter is recorded as static, for example 0x180 for
            // sheetStyle.
            val styleDefault = defaults and 4
            if (styleDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                // Caller bit 0x200 selects instance comparison over equality when the style's
                // change state is still unknown.
                val styleChanged = if ((changed and 0x200) == 0) composerImpl.changed(sheetStyle) else composerImpl.changedInstance(sheetStyle)
                dirty = dirty or (if (styleChanged) 256 else 128)
            }
            val expandedDefault = defaults and 8
            if (expandedDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changed(expanded)) 2048 else 1024)
            }
            // 0x6000 marks parameter slot 4 as static unconditionally; header and content occupy
            // slots 5 and 6.
            var fullDirty = dirty or 0x6000
            val headerDefault = defaults and 0x20
            var resolvedHeader = header
            if (headerDefault != 0) {
                fullDirty = 0x36000 or dirty
            } else if ((0x30000 and changed) == 0) {
                fullDirty = fullDirty or (if (composerImpl.changedInstance(header)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                fullDirty = fullDirty or (if (composerImpl.changedInstance(content)) 1048576 else 524288)
            }
            var color = containerColor
            var isExpanded = expanded
            // 0x92493 collects the force bit and the "same" bit of slots 0 to 6; 599186 (0x92492)
            // means all are the same with no force, the only case that may skip.
            if (composerImpl.shouldExecute((0x92493 and fullDirty) != 599186, fullDirty and 1)) {
                composerImpl.startDefaults()
                val finalDirty: Int
                // Changed bit 0 set while defaults are still valid means the defaults were
                // computed in an earlier pass, so the default group is skipped and the passed
                // values are kept.
                if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
                    composerImpl.skipToGroupEnd()
                    // Clears the colour bits always and the host bits when host was defaulted,
                    // because those values are not the ones the caller passed.
                    finalDirty = (if ((defaults and 1) != 0) fullDirty and 0xe.inv() else fullDirty) and 0x70.inv()
                } else {
                    if ((defaults and 1) != 0) {
                        // The default host is a fresh yi.a_2(), so its change bits are cleared
                        // instead of being trusted.
                        resolvedHost = yi.a_2()
                        fullDirty = fullDirty and 0xe.inv()
                    }
                    // The container color always falls back to the theme color here.
                    color = a0_2.f(composerImpl.consume(f70.a_2.b) as zb0.a_2, composerImpl, composerImpl)
                    finalDirty = fullDirty and 0x70.inv()
                    if (styleDefault != 0) {
                        resolvedStyle = ti.a_2.a
                    }
                    if (expandedDefault != 0) {
                        isExpanded = false
                    }
                    resolvedHeader = if (headerDefault != 0) null else resolvedHeader
                }
                composerImpl.endDefaults()
                // offsetState comes from l_2.e with no inputs and the factory t40.a_2(16), which
                // is remembered once; 48 is the flag word passed with it.
                val inputs = arrayOf<Any?>()
                var stateFactory = composerImpl.rememberedValue()
                if (stateFactory === Composer.Empty) {
                    stateFactory = t40.a_2(16)
                    composerImpl.updateRememberedValue(stateFactory)
                }
                val offsetState = l_2.e(inputs, stateFactory as Function0<*>, composerImpl, 48) as v2_2
                val localDensity = t1_2.h
                val density = composerImpl.consume(localDensity) as e3.c_2
                // imeVisible wraps whether imeInsets.e().d is above 0; for example, d = 300 gives
                // true and d = 0 gives false.
                val imeInsets = a0.d_2.e(composerImpl).c
                composerImpl.consume(localDensity)
                val imeVisible = c0_2.B(imeInsets.e().d > 0, composerImpl)
                // While the IME is visible the offset passed to vi.b_2 is 0f; otherwise it is
                // offsetState.h() as a float, combined with isExpanded.
                val sheetOffset = vi.b_2(
                    if (!(imeVisible.value as Boolean)) offsetState.h().toFloat() else 0f,
                    isExpanded
                )
                // The flag word forwards the host bits together with 0x30 for the content lambda
                // slot.
                rh0.f_2.e(
                    resolvedHost,
                    d1.c_2.e(
                        -196138933,
                        composerImpl,
                        vi.c_2(color, sheetOffset, isExpanded, resolvedHeader, content, imeVisible, resolvedStyle, offsetState, density)
                    ),
                    composerImpl,
                    finalDirty and 0xe or 0x30
                )
            } else {
                composerImpl.skipToGroupEnd()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                // The restart lambda receives the resolved host, colour, style, expansion and
                // header along with the original flags and defaults.
                scope.updateScope(vi.d_2(resolvedHost, color, resolvedStyle, isExpanded, resolvedHeader, content, changed, defaults))
            }
        }

        /**
         * Starts a share for data once per distinct data value through LaunchedEffectOnce, using a
         * result launcher whose callback wraps onShareActionExecuted.
         */
        @JvmStatic
        fun ShareDataHandler(data: ShareData?, onShareActionExecuted: Function0<*>, composer: Composer?, changed: Int) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(-396509272)
            val dirty = (if (composerImpl.changed(data)) 4 else 2) or changed or
                (if (composerImpl.changedInstance(onShareActionExecuted)) 32 else 16)
            if (composerImpl.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                val context = composerImpl.consume(LocalContext) as Context
                // The launcher is built by mk.l_2.E from contract c1_2(2) and the callback; the
                // callback is rebuilt when (dirty and 0x70) == 32, meaning onShareActionExecuted
                // changed.
                val contract = c1_2(2)
                val callbackChanged = (dirty and 0x70) == 32
                var onResult = composerImpl.rememberedValue()
                val empty = Composer.Empty
                if (callbackChanged || onResult === empty) {
                    onResult = tj.a_2(6, onShareActionExecuted)
                    composerImpl.updateRememberedValue(onResult)
                }
                val launcher = mk.l_2.E(contract, onResult as Function1<Any?, Any?>, composerImpl, 0)
                // Null data gives key 0, so null and any data whose hashCode is 0 share a key, and
                // equal data values run the effect only once.
                val key = data?.hashCode() ?: 0
                val dataChanged = (dirty and 0xe) == 4
                val invalid = composerImpl.changedInstance(context) or dataChanged or composerImpl.changedInstance(launcher)
                var shareEffect = composerImpl.rememberedValue()
                if (invalid || shareEffect === empty) {
                    // The effect xi.a_2 captures data, context and launcher, and it is rebuilt
                    // when the context, data or launcher changes.
                    shareEffect = xi.a_2(data, context, launcher, null)
                    composerImpl.updateRememberedValue(shareEffect)
                }
                // LaunchedEffectOnce runs the share effect again only when the key differs from
                // the one it last saw.
                LaunchedEffectOnce(key, shareEffect as Function2<*, *, *>, composerImpl, 0)
            } else {
                composerImpl.skipToGroupEnd()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(a0.v_2(data, onShareActionExecuted, changed, 26))
            }
        }

        /**
         * Wraps color in the brush n0_2 and appends a BorderModifierNodeElement with the given
         * width and shape to modifier through e.
         */
        @JvmStatic
        fun border(modifier: r_2, width: Float, color: Long, shape: h0.e_2): r_2 {
            val brush = n0_2(color)
            return modifier.e(BorderModifierNodeElement(width, brush, shape))
        }

        /**
         * Builds storage s0_2 from t4.i_2.a, r0_2.c and a file producer b0_2(produceFile, 16),
         * turns migrations into a list via u_2.b over p4.e_2(migrations, null), combines them with
         * the corruption handler and scope in o0_2, and wraps the result twice in t4.d_2.
         */
        @JvmStatic
        fun createDataStore(
            corruptionHandler: q4.a_2?,
            migrations: List<*>,
            scope: dj0.e_2,
            produceFile: a2.d_2,
        ): t4.d_2 {
            val fileProducer = b0_2(produceFile, 16)
            val storage = s0_2(t4.i_2.a, r0_2.c, fileProducer)
            val initTasks = u_2.b(p4.e_2(migrations, null))
            val dataStore = o0_2(storage, initTasks, corruptionHandler, scope)
            return t4.d_2(t4.d_2(dataStore))
        }

        /**
         * Bit 0 is set when version.a(v2.u_2.d) is at least 0, and bit 1 when mode is 1; for
         * example, mode 1 with such a version gives 3, mode 2 gives 1, and mode 1 with a lower
         * version gives 2.
         */
        @JvmStatic
        fun resolveFlags(mode: Int, version: v2.u_2): Int {
            val atLeastVersion = version.a(v2.u_2.d) >= 0
            val isModeOne = mode == 1
            if (isModeOne && atLeastVersion) {
                return 3
            }
            if (atLeastVersion) {
                return 1
            }
            if (isModeOne) {
                return 2
            }
            return 0
        }

        /**
         * Returns identifiers holding the advertising id, limit-tracking flag, installer package
         * and attribution id, or null on any failure; results are cached in yb.c_2.f with a
         * timestamp in b.
         */
        @JvmStatic
        fun getAttributionIdentifiers(context: Context): yb.c_2? {
            // First attempt: reflectively call the Play services advertising-id client's static
            // getAdvertisingIdInfo, then read getId and isLimitAdTrackingEnabled from the returned
            // object; a null tracking flag counts as false, and any missing method, null result or
            // exception yields null.
            var identifiers: yb.c_2? = try {
                if (isGooglePlayServicesAvailable(context)) {
                    val method = l0_2.T(
                        "com.google.android.gms.ads.identifier.AdvertisingIdClient",
                        "getAdvertisingIdInfo",
                        Context::class.java
                    )
                    if (method != null) {
                        val advertisingInfo = l0_2.X(null, method, context)
                        if (advertisingInfo != null) {
                            val getIdMethod = l0_2.S(advertisingInfo.javaClass, "getId")
                            val limitTrackingMethod = l0_2.S(advertisingInfo.javaClass, "isLimitAdTrackingEnabled")
                            if (getIdMethod != null && limitTrackingMethod != null) {
                                val result = yb.c_2()
                                result.a = l0_2.X(advertisingInfo, getIdMethod) as String?
                                val limitTracking = l0_2.X(advertisingInfo, limitTrackingMethod) as Boolean?
                                result.e = limitTracking ?: false
                                result
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                } else {
                    null
                }
            } catch (e: Exception) {
                null
            }
            if (identifiers == null) {
                // Fall back to binding the advertising id service directly.
                identifiers = if (isGooglePlayServicesAvailable(context)) {
                    // Flag 1 passed to bindService is BIND_AUTO_CREATE; a SecurityException while
                    // binding counts as not bound.
                    val connection = yb.b_2()
                    val intent = Intent("com.google.android.gms.ads.identifier.service.START")
                    intent.setPackage("com.google.android.gms")
                    val bound = try {
                        context.bindService(intent, connection, 1)
                    } catch (e: SecurityException) {
                        false
                    }
                    if (bound) {
                        try {
                            // The binder from connection.a() is read inside the try, so the
                            // finally block unbinds the service whether or not reading the id
                            // succeeds.
                            val advertisingInterface = yb.a_2(connection.a())
                            val result = yb.c_2()
                            result.a = advertisingInterface.a()
                            result.e = advertisingInterface.b()
                            result
                        } catch (e: Exception) {
                            null
                        } finally {
                            context.unbindService(connection)
                        }
                    } else {
                        null
                    }
                } else {
                    null
                }
                // Even without an advertising id, an empty yb.c_2 is used, so the installer and
                // attribution lookups below still run.
                if (identifiers == null) {
                    identifiers = yb.c_2()
                }
            }
            var cursor: Cursor? = null
            try {
                // Calling this from the main thread throws ya.m_2, which the catch below turns
                // into a null result.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    throw ya.m_2("getAttributionIdentifiers cannot be called on the main thread.")
                }
                // For example, with cached.b = 1,000,000 and the current time 4,500,000, the
                // difference of 3,500,000 is below 3,600,000, so the cached object is returned and
                // the identifiers computed above are discarded.
                val cached = yb.c_2.f
                // Cached identifiers stay valid for one hour.
                if (cached != null && System.currentTimeMillis() - cached.b < 3600000L) {
                    return cached
                }
                val projection = arrayOf("aid", "androidid", "limit_tracking")
                val katanaProviderInfo = context.packageManager
                    .resolveContentProvider("com.facebook.katana.provider.AttributionIdProvider", 0)
                val wakizashiProviderInfo = context.packageManager
                    .resolveContentProvider("com.facebook.wakizashi.provider.AttributionIdProvider", 0)
                // The first provider is preferred, and each provider is used only when yb.o_2.a
                // accepts its package name.
                val uri = if (katanaProviderInfo != null && yb.o_2.a(context, katanaProviderInfo.packageName)) {
                    Uri.parse("content://com.facebook.katana.provider.AttributionIdProvider")
                } else if (wakizashiProviderInfo != null && yb.o_2.a(context, wakizashiProviderInfo.packageName)) {
                    Uri.parse("content://com.facebook.wakizashi.provider.AttributionIdProvider")
                } else {
                    null
                }
                val packageManager: PackageManager? = context.packageManager
                val installerPackageName = packageManager?.getInstallerPackageName(context.packageName)
                if (installerPackageName != null) {
                    identifiers.d = installerPackageName
                }
                // Without any provider, the identifiers are timestamped, cached and returned
                // without an attribution id.
                if (uri == null) {
                    identifiers.b = System.currentTimeMillis()
                    yb.c_2.f = identifiers
                    return identifiers
                }
                cursor = context.contentResolver.query(uri, projection, null, null, null)
                if (cursor != null && cursor.moveToFirst()) {
                    val attributionIdColumn = cursor.getColumnIndex("aid")
                    val androidIdColumn = cursor.getColumnIndex("androidid")
                    val limitTrackingColumn = cursor.getColumnIndex("limit_tracking")
                    identifiers.c = cursor.getString(attributionIdColumn)
                    // The columns are used only when both indexes are above 0 (a missing column
                    // gives -1), and only to fill the advertising id when identifiers.a() is still
                    // null; limit_tracking is parsed with toBoolean, so only "true" in any letter
                    // case gives true.
                    if (androidIdColumn > 0 && limitTrackingColumn > 0 && identifiers.a() == null) {
                        identifiers.a = cursor.getString(androidIdColumn)
                        identifiers.e = cursor.getString(limitTrackingColumn).toBoolean()
                    }
                }
                identifiers.b = System.currentTimeMillis()
                yb.c_2.f = identifiers
                return identifiers
            } catch (e: Exception) {
                // Any exception, including the main-thread check, returns null and leaves the
                // cache unchanged.
                return null
            } finally {
                // The cursor is closed on every path, including the early returns above.
                cursor?.close()
            }
        }

        /**
         * Looks the availability check up by reflection; the result is true only when the call
         * returns the Int 0, the Play services success code, and a null method or any other result
         * gives false.
         */
        @JvmStatic
        fun isGooglePlayServicesAvailable(context: Context): Boolean {
            val method = l0_2.T(
                "com.google.android.gms.common.GooglePlayServicesUtil",
                "isGooglePlayServicesAvailable",
                Context::class.java
            )
            if (method != null) {
                val result = l0_2.X(null, method, context)
                if (result is Int && result == 0) {
                    return true
                }
            }
            return false
        }

        /**
         * Merges ud into the shared map t_2.e, keeping at most five distinct derived values per
         * key, then serializes the whole map and hands it to a background executor.
         */
        @JvmStatic
        fun setInternalUd(ud: HashMap<*, *>) {
            val internalUd: ConcurrentHashMap<*, *> = t_2.e
            val userDataStore = t_2.a
            // Returns immediately when dc.a_2.b reports true for t_2's class; the same check is
            // made later for userDataStore before the write is scheduled.
            if (dc.a_2.b(t_2::class.java)) {
                return
            }
            try {
                // userDataStore.b() runs first while the flag t_2.c is still false.
                if (!t_2.c.get()) {
                    userDataStore.b()
                }
                for ((rawKey, rawValue) in ud) {
                    val key = rawKey as String
                    val value = rawValue as String
                    // The value is trimmed of leading and trailing characters up to and including
                    // space, passed with its key through userDataStore.c, then through l0_2.w0;
                    // that result is what gets stored and compared.
                    val hashedValue = l0_2.w0(userDataStore.c(key, value.trim { it <= ' ' }))
                    val store = internalUd as ConcurrentHashMap<String, String>
                    // Values for one key are stored as a comma-separated string, newest last, and
                    // a value already present is not added again.
                    if (store.containsKey(key)) {
                        val existing = store[key]
                        val values: Array<String> = existing?.let { Regex(",").split(it, 0).toTypedArray() } ?: arrayOf()
                        val valueSet = mutableSetOf(*values)
                        if (valueSet.contains(hashedValue)) {
                            continue
                        }
                        val builder = StringBuilder()
                        if (values.isEmpty()) {
                            builder.append(hashedValue)
                        } else if (values.size < 5) {
                            builder.append(existing)
                            builder.append(",")
                            builder.append(hashedValue)
                        } else {
                            // Keep at most five values, dropping the oldest one.
                            for (index in 1 until 5) {
                                // With five or more values, items 1 to 4 are kept and the new
                                // value is added; for example, "a,b,c,d,e" plus f gives
                                // "b,c,d,e,f".
                                builder.append(values[index])
                                builder.append(",")
                            }
                            builder.append(hashedValue)
                            valueSet.remove(values[0])
                        }
                        store[key] = builder.toString()
                    } else {
                        store[key] = hashedValue
                    }
                }
                // The whole map is serialized once by l0_2.h0 after all entries are merged, and
                // the write task cb.e_2 runs on s_2.c(); scheduling errors are reported through
                // dc.a_2.a.
                val serialized = l0_2.h0(internalUd)
                if (dc.a_2.b(userDataStore)) {
                    return
                }
                try {
                    s_2.c().execute(cb.e_2(serialized, 1))
                } catch (e: Throwable) {
                    dc.a_2.a(userDataStore, e)
                }
            } catch (e: Throwable) {
                // Any other failure, including a key or value that is not a String, is reported to
                // dc.a_2.a with t_2's class, and entries merged before the failure stay in the
                // map.
                dc.a_2.a(t_2::class.java, e)
            }
        }

        /**
         * The packed size holds width float bits in the high 32 bits and height float bits in the
         * low 32; amount is subtracted from each and clamped at 0, so width 10f and height 4f
         * minus 5f gives 5f and 0f.
         */
        @JvmStatic
        fun shrinkSize(packedSize: Long, amount: Float): Long {
            val width = Math.max(0.0f, Float.fromBits((packedSize shr 32).toInt()) - amount)
            val height = Math.max(0.0f, Float.fromBits((packedSize and 0xffffffffL).toInt()) - amount)
            // The height bits are masked after widening, so sign extension cannot overwrite the
            // width bits.
            return (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
        }

        /**
         * Wraps the category's field a in an APICategoryId; toCategoryId below performs the
         * reverse conversion from value.
         */
        @JvmStatic
        fun t00.a_2.toApiCategoryId(): APICategoryId {
            return APICategoryId(a)
        }

        @JvmStatic
        fun APICategoryId.toCategoryId(): t00.a_2 {
            return t00.a_2(value)
        }
    }
}
