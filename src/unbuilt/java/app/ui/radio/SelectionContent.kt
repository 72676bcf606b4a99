/*
 * Composes one selection row in a constraint layout scope: a radio control, an icon, a label
 * block, a detail cell and a trailing element. Each child gets a modifier from j3.g_2 that pairs
 * its reference with a constraint block from this package. Each block is held in a remembered
 * slot, so it is rebuilt only when a reference or value it captures changes, and is reused
 * otherwise. The children chain off each other: the radio against the icon, the icon between radio
 * and label, the label between icon and detail, and the detail after the label. Slot reads must
 * follow the same order on every composition, and the fixed sequence below keeps that order.
 */
package app.ui.radio

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

import com.valvotra.thesign.resources.Image
import com.valvotra.thesign.resources.Label

import content.ContentDivider
import app.ui.tokens.ThemeTokens
import detail.DetailCell
import labels.LabelBlock
import app.theme11.ThemeKeys
import widgets.IdConverter

import kotlin.Unit

internal class SelectionContent(
    val trigger: MutableState<Unit>,
    val scope: j3.h,
    val onSelect: () -> Unit,
    val selected: Boolean,
    val style: ItemStyle,
    val icon: Image,
    val variant: e2.l_2,
    val primaryLabel: Label,
    val secondaryLabel: Label,
    val detailLabel: Label,
    val detailImage: Image.ResourceImage,
    val detailAction: () -> Unit,
    val mirrored: Boolean,
) : (Composer, Int) -> Unit {

    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // When the low two bits of changed equal 2 and the composer can skip, the whole body is
        // skipped and the previous output is kept.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            trigger.value = Unit
            // Clears scope.a.e and zeroes scope.c before any reference is created, so every
            // composition starts from the same scope state.
            scope.a.e.clear()
            scope.c = 0
            val composerImpl = composer
            composerImpl.startReplaceGroup(155602543)
            var references = scope.b
            // The references object is built once with gz.g_2(scope, 5), cached in scope.b, and
            // reused on later compositions.
            if (references == null) {
                references = gz.g_2(scope, 5)
                scope.b = references
            }
            val refScope = references.b as j3.h
            // The five references are taken in a fixed order and captured by the blocks below;
            // swapping two calls would change which child each block positions.
            val radioRef = refScope.a()
            val iconRef = refScope.a()
            val labelRef = refScope.a()
            val detailRef = refScope.a()
            val trailingRef = refScope.a()
            // Compared by identity with rememberedValue to spot a slot that has never been
            // written.
            val empty = androidx.compose.runtime.n_2.a

            // This is the remember pattern used for every child: the block is rebuilt when its
            // captured reference changed or the slot is unset, and the stored block is reused
            // otherwise.
            val radioChanged = composerImpl.changed(iconRef)
            var radioBlock = composerImpl.rememberedValue()
            if (radioChanged || radioBlock === empty) {
                radioBlock = AlignStartConstraint(iconRef)
                composerImpl.updateRememberedValue(radioBlock)
            }
            val radioModifier = j3.g_2(radioRef, radioBlock as (j3.b_2) -> Unit)
            com.facebook.imagepipeline.nativecode.b_2.l(selected, style, radioModifier, composerImpl, 0, 0)

            // The changed calls are joined with or rather than ||, so every call runs each time
            // and the composer's slot reads stay in step.
            val iconChanged = composerImpl.changed(radioRef) or composerImpl.changed(labelRef)
            var iconBlock = composerImpl.rememberedValue()
            if (iconChanged || iconBlock === empty) {
                iconBlock = ChainConstraint(radioRef, labelRef)
                composerImpl.updateRememberedValue(iconBlock)
            }
            val iconModifier = j3.g_2(iconRef, iconBlock as (j3.b_2) -> Unit)
            ContentDivider(icon, style, variant, iconModifier, composerImpl, 0)

            style.spacing()
            // The theme lookup runs in its own replace group, which closes right after the spacing
            // is read.
            composerImpl.startReplaceGroup(944180534)
            composerImpl.consume(ThemeKeys.LocalTheme) as ThemeTokens
            val spacing = ThemeTokens.dimens(composerImpl).itemSpacing()
            composerImpl.endReplaceGroup()

            // spacing is also a key, so a theme change rebuilds the SpreadConstraint with the new
            // value passed as its spreadBias.
            val labelChanged = composerImpl.changed(iconRef) or composerImpl.changed(detailRef) or composerImpl.changed(spacing)
            var labelBlock = composerImpl.rememberedValue()
            if (labelChanged || labelBlock === empty) {
                labelBlock = SpreadConstraint(iconRef, detailRef, spacing)
                composerImpl.updateRememberedValue(labelBlock)
            }
            val labelModifier = j3.g_2(labelRef, labelBlock as (j3.b_2) -> Unit)
            LabelBlock(primaryLabel, secondaryLabel, style, true, labelModifier, composerImpl, 0)

            val detailChanged = composerImpl.changed(labelRef)
            var detailBlock = composerImpl.rememberedValue()
            if (detailChanged || detailBlock === empty) {
                detailBlock = PreferWrapConstraint(labelRef)
                composerImpl.updateRememberedValue(detailBlock)
            }
            val detailModifier = j3.g_2(detailRef, detailBlock as (j3.b_2) -> Unit)
            DetailCell(detailLabel, detailImage, detailAction, style, detailModifier, composerImpl, 64)

            val trailingStyle = style.trailingStyle()
            // The trailing block keys only on mirrored, because RtlBiasConstraint derives its bias
            // from that flag alone.
            val trailingChanged = composerImpl.changed(mirrored)
            var trailingBlock = composerImpl.rememberedValue()
            if (trailingChanged || trailingBlock === empty) {
                trailingBlock = RtlBiasConstraint(mirrored)
                composerImpl.updateRememberedValue(trailingBlock)
            }
            IdConverter.Trailing(
                trailingStyle,
                j3.g_2(trailingRef, trailingBlock as (j3.b_2) -> Unit),
                composerImpl,
                0,
                0,
            )
            // Closes the group opened by startReplaceGroup at the start. The startReplaceGroup and endReplaceGroup calls must stay paired.
            composerImpl.endReplaceGroup()
        }
    }
}
