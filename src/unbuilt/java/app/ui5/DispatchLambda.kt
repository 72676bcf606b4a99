/*
 * Runs one of six callbacks chosen by kind, each using its captured value. Kinds 0 and 1 undo a
 * lock or a permit. Kind 2 measures a child under clamped constraints. Kind 3 runs captured
 * composable content unless composition skips it. Kind 4 applies a selection change and reports
 * whether it did. Any other kind composes a labelled row or a spacer. The arguments arrive untyped
 * and are cast for each kind, so a mismatched argument throws ClassCastException.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui5

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import callback.ComposableSlot
import input.FieldValue
import layout.Arrangements
import layout.PlacementLambda
import layout.RowLayouts
import layout.Spacers
import measure.LayoutScope
import measure.MeasureTarget
import modifiers.rememberModifier
import productpage.SectionDivider
import productpage.SizesNamesText
import productpage.SizesTitle
import text.HandleMode
import text.MinSizeState
import textfield.SelectionController
import textrange.rangeOf
import app.theme11.ThemeKeys
import app.ui.tokens.ThemeTokens
import ui.Alignments
import ui.ModifierCompanion
import unit.PackedConstraints
import unnamed.setIntAndCompose

/**
 * Shared body of several three-argument callbacks: [kind] selects the callback, [captured] holds
 * the value it captured.
 */
class DispatchLambda(@JvmField val captured: Any?, @JvmField val kind: Int) : ComposableSlot {

    /**
     * Binds the mutex-cancellation callback: the mutex becomes the captured value, kind is 0, and
     * marker is ignored.
     */
    constructor(mutex: SuspendMutex?, marker: ConstructorMarker?) : this(mutex, 0)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        val captured = captured
        return when (kind) {
            0 -> {
                // Cancellation: clear the owner and unlock.
                val mutex = captured as SuspendMutex
                SuspendMutex.OWNER.set(mutex, null)
                mutex.unlock(null)
                Unit
            }
            1 -> {
                // Cancellation: give the permit back.
                val semaphore = captured as SuspendSemaphore
                semaphore.release()
                Unit
            }
            2 -> {
                // Measures with the state's minimum size, clamped to the incoming constraints.
                val state = captured as MinSizeState
                val scope = first as LayoutScope
                val measurable = second as MeasureTarget
                val constraints = third as PackedConstraints
                // minSize packs width in its upper 32 bits and height in its lower 32, and each is
                // clamped into the incoming range, e.g. 50x300 against width 0..200 and height
                // 0..120 gives 50 and 120.
                val minSize = state.minSize
                val value = constraints.value
                val minWidth = PackedConstraints.minWidth(value)
                val bounds = constraints.value
                // The clamped width and height go to PackedConstraints.copy with the fixed
                // arguments 0, 0 and 10, and the child is measured against that copy.
                val placeable = measurable.measure(
                    PackedConstraints.copy(
                        value,
                        (minSize shr 32).toInt().coerceIn(minWidth, PackedConstraints.maxWidth(bounds)),
                        0,
                        (minSize and 0xffffffffL).toInt()
                            .coerceIn(PackedConstraints.minHeight(bounds), PackedConstraints.maxHeight(bounds)),
                        0,
                        10
                    )
                )
                // The reported size is the placeable's own width and height, and the placement
                // step is a PlacementLambda holding the placeable with kind 2.
                LayoutScope.layout(scope, placeable.width, placeable.height, PlacementLambda(placeable, 2))
            }
            3 -> {
                val content = captured as Function2<Any?, Any?, Any?>
                val changed = third as Int
                // Bits 0 and 4 of changed decide: 16 (bit 4 set, bit 0 clear) gives false, while
                // 0, 1 or 17 give true; bit 0 is passed on separately as flags.
                val parametersChanged = (changed and 0x11) != 16
                val flags = changed and 1
                val composer = second as Composer
                if (composer.shouldExecute(parametersChanged, flags)) {
                    content.invoke(composer, 0)
                } else {
                    // When composition can skip, skipToGroupEnd keeps the content's earlier output
                    // instead of calling it.
                    composer.skipToGroupEnd()
                }
                Unit
            }
            4 -> {
                val controller = captured as SelectionController
                var start = first as Int
                var end = second as Int
                val isOriginalOffset = third as Boolean
                var selectionChanged = false
                // Offsets not already in original-text terms are mapped back through offsetMapping
                // before any comparison.
                if (!isOriginalOffset) {
                    start = controller.offsetMapping.toOriginal(start)
                }
                if (!isOriginalOffset) {
                    end = controller.offsetMapping.toOriginal(end)
                }
                // Nothing changes and false is returned when the controller is disabled or the
                // range equals the current selection, whose start sits in the upper 32 bits and
                // end in the lower.
                if (controller.enabled) {
                    val selection = controller.value.selection
                    if (start != (selection shr 32).toInt() || end != (0xffffffffL and selection).toInt()) {
                        // Both ends must lie within 0..text length; e.g. with a 5-character text,
                        // 2..7 fails, so it only hides the toolbar and handle and returns false.
                        if (Math.min(start, end) >= 0 &&
                            Math.max(start, end) <= controller.value.annotatedText.text.length
                        ) {
                            // A non-empty range from transformed offsets activates selection;
                            // original offsets or a collapsed range hide the toolbar and clear the
                            // handle instead.
                            if (!isOriginalOffset && start != end) {
                                controller.selectionManager.setSelectionActive(true)
                            } else {
                                val manager = controller.selectionManager
                                manager.setToolbarVisible(false)
                                manager.setHandle(HandleMode.None)
                            }
                            // The new value keeps the annotated text and carries only the new
                            // range.
                            controller.state.onValueChange.invoke(
                                FieldValue(controller.value.annotatedText, rangeOf(start, end), null)
                            )
                            selectionChanged = true
                        } else {
                            val manager = controller.selectionManager
                            manager.setToolbarVisible(false)
                            manager.setHandle(HandleMode.None)
                        }
                    }
                }
                selectionChanged
            }
            else -> {
                val label = captured as String
                val changed = third as Int
                // Same skip test as kind 3, so changed equal to 16 skips composing the label.
                val parametersChanged = (changed and 0x11) != 16
                val flags = changed and 1
                val composer = second as Composer
                if (composer.shouldExecute(parametersChanged, flags)) {
                    val length = label.length
                    val modifier = ModifierCompanion.instance
                    // The two branches use different replace-group keys, so switching between an
                    // empty and a non-empty label replaces the group's content.
                    if (length > 0) {
                        composer.startReplaceGroup(-389050853)
                        val themeLocal = ThemeKeys.localThemeTokens
                        // The consumed theme tokens are discarded, but the cast throws if the
                        // provided value is not ThemeTokens.
                        composer.consume(themeLocal) as ThemeTokens
                        val verticalPadding = ThemeTokens.dimens(composer).verticalPadding()
                        composer.consume(themeLocal) as ThemeTokens
                        val padded = androidx.compose.foundation.layout.a_2.g(
                            modifier,
                            ThemeTokens.dimens(composer).horizontalPadding(),
                            verticalPadding
                        )
                        val rowPolicy = RowLayouts.measurePolicy(Arrangements.start, Alignments.verticalCenter, composer, 0)
                        val hashCode = composer.compositeKeyHashCode.hashCode()
                        val localMap = composer.currentCompositionLocalMap
                        val materialized = rememberModifier(composer, padded)
                        val factory = ComposeUiNode.Constructor
                        // A new node is built from ComposeUiNode.Constructor only while inserting;
                        // otherwise the existing node is reused, and the Updater calls then set
                        // its measure policy, locals and modifier.
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
                        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                        // The composite key hash is written through setIntAndCompose only when
                        // inserting or when the remembered value no longer matches.
                        if (composer.inserting || composer.rememberedValue() != hashCode) {
                            setIntAndCompose(hashCode, composer, hashCode, setKeyHash)
                        }
                        Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                        // The divider, title and label text are emitted in that order inside the
                        // row node that endNode closes.
                        SectionDivider(composer, 6)
                        SizesTitle(composer, 0)
                        SizesNamesText(label, composer, 0)
                        composer.endNode()
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-388758647)
                        composer.consume(ThemeKeys.localThemeTokens) as ThemeTokens
                        // An empty label draws only a spacer whose modifier comes from e_2.c with
                        // the horizontal padding.
                        Spacers.spacer(
                            androidx.compose.foundation.layout.e_2.c(modifier, ThemeTokens.dimens(composer).horizontalPadding()),
                            composer,
                            0
                        )
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
