/*
 * Builds solid-coloured list rows in Jetpack Compose by driving the Composer directly: restart and
 * replace groups, change flags and layout nodes. clickableRow is the shared container. It builds a
 * modifier from the SolidStyle's background colour and Radii.row, adds click handling only when
 * onClick is present, and emits a box node holding a padded row node in which the given content
 * runs. labelWithRightText wraps RightTextRowContent in a composable lambda and hands it to
 * clickableRow with remapped change flags, while weightedLabel and iconLabel draw a label on their
 * own. Each function brackets its work in a restart group and re-registers itself with the same
 * arguments, so Compose can recompose it alone.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.cms

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import app.callbacks.a1_2
import app.callbacks.d1_2
import app.callbacks.q_2
import app.callbacks.y_2
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.VerticalAlignElement
import com.valvotra.thesign.resources.Label
import dimens.Radii
import h1.r_2
import icontext.IconText
import icontext.IconTextStyle
import o1.n_2
import o2.h
import r2.x0_2
import rows.RightTextRowContent
import ui.skin.SolidStyle
import app.ui.text.AppText
import theme.AppTheme
import themelocals.ThemeLocals
import u.a0_2
import y.j_2

/**
 * Holds the row builders as JVM static methods; every call site passes the Composer and the change
 * flags itself.
 */
object LabelRows {

    /**
     * Emits a box layout node carrying the style background, sizing and optional click handling,
     * with a nested padded row node in which the content lambda runs. Each parameter owns three
     * bits of changed and dirty, starting at bit 1 in argument order. A slot the caller already
     * filled is kept as given, and only empty slots are set from a fresh comparison: 4 for
     * changed, 2 for same.
     */
    @JvmStatic
    fun clickableRow(
        style: SolidStyle,
        onClick: (() -> Unit)?,
        modifier: r_2,
        content: d1.b_2,
        composer: Composer,
        changed: Int,
    ) {
        val kind = style.kind
        val impl = composer as Composer
        impl.startRestartGroup(-1011296799)
        // For example, with changed = 0 and a new style instance, changedInstance is true, so
        // dirty starts at 4.
        var dirty = if ((changed and 6) == 0) (if (impl.changedInstance(style)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (impl.changedInstance(onClick)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (impl.changed(modifier)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (impl.changedInstance(content)) 2048 else 1024)
        }
        // The body is skipped only when the masked flags equal 1170 (0x492), meaning all four
        // slots read 2 and bit 0 is clear. If style changed, its slot holds 4, so the masked value
        // loses bit 1, becomes 0x490 and the body runs. Bit 0, set on restart, also makes the
        // values differ.
        if (impl.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
            impl.startReplaceGroup(-1193600763)
            val filled = androidx.compose.foundation.layout.e_2.b(modifier, 1.0f)
            impl.startReplaceGroup(-449634362)
            impl.consume(ThemeLocals.localTheme) as AppTheme
            // The height handed to the sizing modifier below comes from the theme's list item
            // height, read inside its own replace group.
            val minHeight = AppTheme.dimensions(impl).listItemHeight()
            impl.endReplaceGroup()
            val sized = androidx.compose.foundation.layout.e_2.e(filled, minHeight, 0.0f, 2)
            kind.shape(impl)
            val background = androidx.compose.foundation.a_2.b(
                bb.d_2.k(sized, h0.f_2.a(Radii.row)),
                style.backgroundColor,
                n_2.a,
            )
            val clickable: r_2?
            if (onClick == null) {
                impl.startReplaceGroup(-907674739)
                impl.endReplaceGroup()
                clickable = null
            } else {
                impl.startReplaceGroup(-907674738)
                val remembered = impl.rememberedValue()
                // Reuses the remembered interaction source, creating it on first composition
                clickable = androidx.compose.foundation.a_2.d(
                    background,
                    (if (remembered === Composer.Empty) a0_2.r(impl) else remembered) as j_2,
                    za.n_2.N(3, style.indicationColor()),
                    false,
                    h(0),
                    onClick,
                    12,
                )
                impl.endReplaceGroup()
            }
            val rowModifier = clickable ?: background
            impl.endReplaceGroup()

            val boxPolicy = q_2.d(h1.d_2.e, false)
            val boxKeyHash = impl.compositeKeyHashCode.hashCode()
            val boxLocals = impl.currentCompositionLocalMap
            val boxModifier = za.j_2.J(impl, rowModifier)
            val nodeFactory = ComposeUiNode.Constructor
            // A node is created while inserting and reused otherwise. Its measure policy, resolved
            // composition locals and materialized modifier are then written through Updater.
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(nodeFactory)
            } else {
                impl.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(impl).set(boxPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(impl).set(boxLocals, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The composite key hash is applied only on insert or when it differs from the
            // remembered value, so an unchanged node is not written again.
            if (impl.inserting || impl.rememberedValue() != boxKeyHash) {
                impl.updateRememberedValue(boxKeyHash)
                impl.apply(boxKeyHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(impl).set(boxModifier, setModifier)

            impl.startReplaceGroup(-245267483)
            impl.consume(ThemeLocals.localTheme) as AppTheme
            val horizontalPadding = AppTheme.spacing(impl).medium()
            impl.endReplaceGroup()
            impl.startReplaceGroup(-810236461)
            impl.consume(ThemeLocals.localTheme) as AppTheme
            val verticalPadding = AppTheme.spacing(impl).small()
            impl.endReplaceGroup()
            // The inner row's padding values come from the theme's medium and small spacing, each
            // read in its own replace group.
            val padded = androidx.compose.foundation.layout.a_2.g(h1.o_2.a, horizontalPadding, verticalPadding)
            val rowPolicy = a1_2.a(a0.j_2.a, h1.d_2.k, impl, 48)
            val rowKeyHash = impl.compositeKeyHashCode.hashCode()
            val rowLocals = impl.currentCompositionLocalMap
            val paddedModifier = za.j_2.J(impl, padded)
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(nodeFactory)
            } else {
                impl.useNode()
            }
            Updater<ComposeUiNode>(impl).set(rowPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(impl).set(rowLocals, setLocals)
            if (impl.inserting || impl.rememberedValue() != rowKeyHash) {
                impl.updateRememberedValue(rowKeyHash)
                impl.apply(rowKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(impl).set(paddedModifier, setModifier)
            // Runs the caller's content inside the row. (dirty shr 6) and 0x70 moves content's
            // flags from bits 10-12 to bits 4-6, the second argument's slot; for example, a
            // changed content value of 2048 becomes 32.
            a0_2.s(6 or ((dirty shr 6) and 0x70), content, d1_2.a, impl, true)
            impl.endNode()
        } else {
            impl.skipToGroupEnd()
        }
        // When a restart scope exists, the same arguments are registered for recomposition with
        // bit 0 added to changed, which forces the body to run on restart.
        val scope = impl.endRestartGroup()
        if (scope != null) {
            scope.updateScope({ nextComposer: Composer, _: Int ->
                clickableRow(style, onClick, modifier, content, nextComposer, changed or 1)
            })
        }
    }

    /**
     * Emits a row node with the style background, holding a weighted column node in which one text
     * is drawn in the style's content colour. Unlike clickableRow, every slot is always compared
     * and ORed into the caller's flags, so dirty can carry bits from both the caller and this
     * function.
     */
    @JvmStatic
    fun weightedLabel(
        style: SolidStyle,
        label: Label,
        textStyle: x0_2?,
        modifier: r_2,
        composer: Composer,
        changed: Int,
    ) {
        var resolvedTextStyle = textStyle
        val kind = style.kind
        val impl = composer as Composer
        impl.startRestartGroup(1313914812)
        val dirty = changed or (if (impl.changedInstance(style)) 4 else 2) or (if (impl.changed(label)) 32 else 16) or
            (if (impl.changed(textStyle)) 256 else 128) or (if (impl.changed(modifier)) 2048 else 1024)
        if (impl.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
            val filled = androidx.compose.foundation.layout.e_2.b(modifier, 1.0f)
            kind.shape(impl)
            val background = androidx.compose.foundation.a_2.b(
                bb.d_2.k(filled, h0.f_2.a(Radii.row)),
                style.backgroundColor,
                n_2.a,
            )
            val rowPolicy = a1_2.a(a0.j_2.a, h1.d_2.j, impl, 0)
            val rowKeyHash = impl.compositeKeyHashCode.hashCode()
            val rowLocals = impl.currentCompositionLocalMap
            val rowModifier = za.j_2.J(impl, background)
            val nodeFactory = ComposeUiNode.Constructor
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(nodeFactory)
            } else {
                impl.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(impl).set(rowPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(impl).set(rowLocals, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (impl.inserting || impl.rememberedValue() != rowKeyHash) {
                impl.updateRememberedValue(rowKeyHash)
                impl.apply(rowKeyHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(impl).set(rowModifier, setModifier)

            if (!(1.0f > 0.0)) {
                b0.a_2.a("invalid weight; must be greater than zero")
            }
            // The column takes weight 1 inside the row with fill set to false, and is combined
            // with a VerticalAlignElement.
            val weighted: r_2 = LayoutWeightElement(1.0f, false)
            val columnModifier = weighted.e(VerticalAlignElement(h1.d_2.k))
            val columnPolicy = y_2.a(a0.j_2.c, h1.d_2.m, impl, 0)
            val columnKeyHash = impl.compositeKeyHashCode.hashCode()
            val columnLocals = impl.currentCompositionLocalMap
            val materializedColumn = za.j_2.J(impl, columnModifier)
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(nodeFactory)
            } else {
                impl.useNode()
            }
            Updater<ComposeUiNode>(impl).set(columnPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(impl).set(columnLocals, setLocals)
            if (impl.inserting || impl.rememberedValue() != columnKeyHash) {
                impl.updateRememberedValue(columnKeyHash)
                impl.apply(columnKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(impl).set(materializedColumn, setModifier)

            val textModifier = androidx.compose.foundation.layout.e_2.b(h1.o_2.a, 1.0f)
            // The label is resolved against the composer, and the result is passed to AppText as
            // its text.
            val text = label.resolve(impl)
            // Falls back to the style's own text style when none is given
            if (textStyle == null) {
                impl.startReplaceGroup(294291462)
                // Only the local copy changes here. The restart lambda still passes the original
                // textStyle, so a null style falls back again on every recomposition.
                resolvedTextStyle = kind.textStyle(impl)
                impl.endReplaceGroup()
            } else {
                impl.startReplaceGroup(294290501)
                impl.endReplaceGroup()
            }
            AppText.text(
                text, textModifier, style.contentColor, 0L, 0L, null, c3.k_2(5), 0L, 2, false, 2, null,
                resolvedTextStyle, impl, 48, 3120, 22008,
            )
            // Closes the column node first and then the row node, the reverse of the order in
            // which they were started.
            impl.endNode()
            impl.endNode()
        } else {
            impl.skipToGroupEnd()
        }
        val scope = impl.endRestartGroup()
        if (scope != null) {
            scope.updateScope({ nextComposer: Composer, _: Int ->
                weightedLabel(style, label, textStyle, modifier, nextComposer, changed or 1)
            })
        }
    }

    /**
     * Draws the label through IconText, using the given icon style or, when icon is null, the
     * style's own icon text style. The flags passed on set 0x180 for the third argument, which is
     * null, and shift modifier's bits 7-9 up by 3 to bits 10-12, iconText's fourth slot; for
     * example, a changed modifier of 256 becomes 2048.
     */
    @JvmStatic
    fun iconLabel(
        style: SolidStyle,
        label: Label,
        modifier: r_2,
        icon: IconTextStyle?,
        composer: Composer,
        changed: Int,
    ) {
        val impl = composer as Composer
        impl.startRestartGroup(-1171597609)
        val dirty = changed or (if (impl.changedInstance(style)) 4 else 2) or (if (impl.changed(label)) 32 else 16) or
            (if (impl.changed(modifier)) 256 else 128) or (if (impl.changedInstance(icon)) 2048 else 1024)
        if (impl.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
            impl.startReplaceGroup(2135058403)
            val resolvedIcon = icon ?: style.iconTextStyle()
            IconText.iconText(
                resolvedIcon, label.resolve(impl), null, modifier, false, 0, null, false, impl,
                ((dirty shl 3) and 0x1c00) or 0x180, 496,
            )
            impl.endReplaceGroup()
        } else {
            impl.skipToGroupEnd()
        }
        val scope = impl.endRestartGroup()
        if (scope != null) {
            scope.updateScope({ nextComposer: Composer, _: Int ->
                iconLabel(style, label, modifier, icon, nextComposer, changed or 1)
            })
        }
    }

    /**
     * Renders a clickable row whose content is a RightTextRowContent built from style, label,
     * textStyle, rightText and icon, wrapped in a composable lambda keyed 2092524321. Seven
     * parameters fill slots up to bit 21, so the skip test compares (dirty and 0x492493) with
     * 4793490 (0x492492): all seven slots must read 2 and bit 0 must be clear.
     */
    @JvmStatic
    fun labelWithRightText(
        style: SolidStyle,
        label: Label,
        rightText: Label,
        modifier: r_2,
        onClick: (() -> Unit)?,
        icon: IconTextStyle?,
        textStyle: x0_2?,
        composer: Composer,
        changed: Int,
    ) {
        val impl = composer as Composer
        impl.startRestartGroup(-1483140212)
        val paramDirty = changed or (if (impl.changedInstance(style)) 4 else 2) or (if (impl.changed(label)) 32 else 16) or
            (if (impl.changed(rightText)) 256 else 128) or (if (impl.changed(modifier)) 2048 else 1024) or
            (if (impl.changedInstance(onClick)) 16384 else 8192) or (if (impl.changedInstance(icon)) 131072 else 65536)
        val dirty = (if (impl.changed(textStyle)) 1048576 else 524288) or paramDirty
        if (impl.shouldExecute((0x492493 and dirty) != 4793490, dirty and 1)) {
            // Flags are remapped to clickableRow's argument order. Style stays in bits 1-3,
            // onClick moves down by 9 from bits 13-15 to bits 4-6, and modifier moves down by 3
            // from bits 10-12 to bits 7-9. The value 0xc00 fills the content slot, so clickableRow
            // does not compare the fresh lambda itself.
            clickableRow(
                style,
                onClick,
                modifier,
                d1.c_2.e(2092524321, impl, RightTextRowContent(style, label, textStyle, rightText, icon)),
                impl,
                (dirty and 0xe) or 0xc00 or ((dirty shr 9) and 0x70) or ((dirty shr 3) and 0x380),
            )
            impl.startReplaceGroup(-1903113578)
            impl.endReplaceGroup()
        } else {
            impl.skipToGroupEnd()
        }
        val scope = impl.endRestartGroup()
        if (scope != null) {
            scope.updateScope({ nextComposer: Composer, _: Int ->
                labelWithRightText(style, label, rightText, modifier, onClick, icon, textStyle, nextComposer, changed or 1)
            })
        }
    }
}
