/*
 * Draws a count inside a box scope. The content is centered in the enclosing box, padded at the
 * bottom by theme spacing, and given extra horizontal padding for counts with more than one digit.
 * It then emits one box layout node whose only child is centered text in the palette's light
 * color. Theme tokens are read through the composer inside short replace groups. The outer group
 * is closed before the node starts, so the node sits outside it.
 */
package app.colors

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.style.TextAlign
import app.ui.theme.ThemeLocals
import app.ui.tokens.ThemeTokens
import components.text
import unnamed.ComposeHelpers

class CircleDigitContent(
    val style: ColorPalette,
    val count: Int,
    val capped: Boolean,
) : (BoxScope, Composer, Int) -> Unit {
    override fun invoke(boxScope: BoxScope, composer: Composer, changed: Int) {
        var dirty = changed
        // The composer is asked whether the scope changed only when the caller left these bits
        // unset; it records 4 if the scope changed and 2 if it did not.
        if ((dirty and 6) == 0) {
            dirty = dirty or if (composer.changed(boxScope)) 4 else 2
        }
        // When shouldExecute declines, the else branch skips to the group end and keeps the output
        // from the last composition.
        if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
            composer.startReplaceGroup(1083120743)
            val center = Alignment.Center
            val modifier = with(boxScope) { Modifier.align(center) }
            style.metrics
            composer.startReplaceGroup(-1248523454)
            val localTheme = ThemeLocals.LocalThemeTokens
            composer.consume(localTheme)
            // The bottom padding is taken from the theme's spacing tokens inside its own replace
            // group.
            val bottomPadding = ThemeTokens.spacing(composer).bottomPadding()
            composer.endReplaceGroup()
            var modifier2 = modifier.padding(bottom = bottomPadding)
            // Counts of 10 and above get horizontal padding from the theme, so 10 or 150 are
            // widened and 9 is not.
            if (count > 9) {
                style.metrics
                composer.startReplaceGroup(-1472272333)
                modifier2 = modifier2.padding(
                    horizontal = ComposeHelpers.horizontalPadding(composer.consume(localTheme), composer, false)
                )
                composer.endReplaceGroup()
            }
            // This closes the group opened at the start of the body.
            composer.endReplaceGroup()
            // Box layout node holding the digit text
            val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materialize(modifier2)
            val factory = ComposeUiNode.Constructor
            composer.startReusableNode()
            // A new node is created while inserting; on recomposition the existing node is reused
            // instead.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only when the node is first inserted or when the remembered
            // value differs, not on every recomposition.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                ComposeHelpers.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            Updater(composer).set(materialized, ComposeUiNode.SetModifier)
            val textModifier = with(BoxScopeInstance) { Modifier.align(center) }
            style.metrics
            // Below 100 the count is shown as is. At 100 or more it becomes "+99" only when
            // capped, so 150 capped shows "+99" and 150 uncapped shows "150".
            val label = if (count < 100 || !capped) count.toString() else "+99"
            style.metrics
            composer.startReplaceGroup(1311212589)
            val textStyle = ComposeHelpers.typography(composer.consume(localTheme), composer).body
            composer.endReplaceGroup()
            val color = style.lightColor
            style.metrics
            text(
                label,
                textModifier,
                color,
                0L,
                0L,
                null,
                TextAlign.Center,
                0L,
                2,
                false,
                1,
                null,
                textStyle,
                composer,
                0,
                48,
                22008
            )
            // Closes the node opened by startReusableNode, which makes the text above its child.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
