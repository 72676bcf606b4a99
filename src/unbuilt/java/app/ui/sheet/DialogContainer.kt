/*
 * Composes a dialog body as a composable slot. Of its three arguments, only the composer and the
 * change-flags integer are used. When the flags call for execution, it draws the compact parts if
 * requested, then, only when a title exists, a top bar, an optional padded box around the caller's
 * content and a footer, and it always ends with the buttons. Each optional piece sits in a replace
 * group with distinct keys for present and absent, so recomposition replaces the slots when a
 * branch flips instead of reusing them. When the body may be skipped, the composer jumps to the
 * group end.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.sheet

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import com.valvotra.thesign.resources.Image
import footer.FooterLocals
import footerstate.FooterProvider
import functions.ComposableSlot
import holders.ShapeHolder
import layout.BoxMeasurePolicyAlt
import app.analytics4.ComposeScopeHelpers
import styles.TextStyleHolder
import theme.ThemeLocals
import app.ui.tokens.ThemeTokens
import ui.Alignments
import ui.UiModifierBase
import widgets.IdConverter

class DialogContainer(
    @JvmField val compact: Boolean,
    @JvmField val dialogState: TextStyleHolder,
    @JvmField val title: String?,
    @JvmField val buttons: ShapeHolder,
    @JvmField val description: String?,
    @JvmField val counter: Int?,
    @JvmField val rightIcon: Image.ResourceImage?,
    @JvmField val leftIcon: Image.ResourceImage?,
    @JvmField val onDismiss: () -> Unit,
    @JvmField val content: Function2<Composer, Int, Unit>?,
) : ComposableSlot {

    override fun invoke(
        buttonBarScope: Any?,
        composer: Any?,
        index: Any?,
    ): Any? {
        val d = index as Int
        val noChanges = 0
        // Runs the body only when the inputs changed or execution is forced.
        val changed = (d and 0x11) != 16
        val composerImpl = composer as Composer
        // With d = 16, changed is false and the forced bit is 0, so the composer may skip. With d
        // = 17, the forced bit makes it run.
        if (composerImpl.shouldExecute(changed, d and 1)) {
            // Compact and non-compact use different group keys, so toggling compact swaps the
            // group's contents.
            if (compact) {
                composerImpl.startReplaceGroup(1054447360)
                DialogParts.dialogComposables(dialogState, composerImpl, 0)
            } else {
                composerImpl.startReplaceGroup(1051315926)
            }
            composerImpl.endReplaceGroup()

            val title = this.title
            // A missing title leaves an empty group, so the top bar, content and footer are all
            // omitted.
            if (title == null) {
                composerImpl.startReplaceGroup(1054544358)
            } else {
                composerImpl.startReplaceGroup(1054544359)
                DialogParts.topBar(dialogState, title, description, counter, rightIcon, leftIcon, onDismiss, null, composerImpl, 294912)

                val content = this.content
                if (content == null) {
                    composerImpl.startReplaceGroup(2122115448)
                } else {
                    composerImpl.startReplaceGroup(2122115449)
                    val fillModifier = androidx.compose.foundation.layout.e_2.b(UiModifierBase.empty, 1.0f)
                    // The theme is read in two separate groups with the same key, one for each
                    // side's inset.
                    composerImpl.startReplaceGroup(-2122280426)
                    val themeLocal = ThemeLocals.localTheme
                    composerImpl.consume(themeLocal)
                    val startPadding = ThemeTokens.current(composerImpl).horizontalInset()
                    composerImpl.endReplaceGroup()
                    composerImpl.startReplaceGroup(-2122280426)
                    composerImpl.consume(themeLocal)
                    val endPadding = ThemeTokens.current(composerImpl).horizontalInset()
                    composerImpl.endReplaceGroup()
                    // The bottom padding value is read inside this group before the padding
                    // modifier is built.
                    composerImpl.startReplaceGroup(-1690207249)
                    // e_2.a, passed false, closes this group after its theme read.
                    // Fills the width with horizontal insets on both sides and a bottom value
                    // taken from the theme tokens.
                    val paddedModifier = androidx.compose.foundation.layout.a_2.j(
                        fillModifier,
                        startPadding,
                        0.0f,
                        endPadding,
                        com.appsflyer.internal.e_2.a(composerImpl.consume(themeLocal) as ThemeTokens, composerImpl, false),
                        2
                    )

                    // Emits a box node holding the caller's content.
                    val boxPolicy = BoxMeasurePolicyAlt.measurePolicy(Alignments.topStart, false)
                    val keyHash = composerImpl.compositeKeyHashCode.hashCode()
                    val locals = composerImpl.currentCompositionLocalMap
                    val materialized = ComposeScopeHelpers.materialize(composerImpl, paddedModifier)
                    val factory = ComposeUiNode.Constructor
                    composerImpl.startReusableNode()
                    // A new layout node is created on first insertion. On later passes, the
                    // existing node at this position is reused.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    // The measure policy and the composition locals are set through the Updater,
                    // which writes to the node only when a value changes.
                    Updater<ComposeUiNode>(composerImpl).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composerImpl).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written to the node only on insertion or when it differs
                    // from the remembered value, which avoids redundant writes.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        composerImpl.updateRememberedValue(keyHash)
                        composerImpl.apply(keyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composerImpl).set(materialized, ComposeUiNode.SetModifier)
                    // The content runs between starting and ending the node, so everything it
                    // emits becomes a child of this box. It receives 0 as its change flags.
                    content.invoke(composerImpl, noChanges)
                    composerImpl.endNode()
                }
                composerImpl.endReplaceGroup()

                composerImpl.startReplaceGroup(-893674764)
                // The footer comes from a provider in composition locals, asked for its current
                // value with this composer.
                val footer = (composerImpl.consume(FooterLocals.localProvider) as FooterProvider).current(composerImpl)
                composerImpl.endReplaceGroup()
                // The footer renders after the content, still inside the title branch, so a dialog
                // without a title has no footer.
                IdConverter.render(footer, null, composerImpl, 0, 2)
            }
            composerImpl.endReplaceGroup()
            // The buttons are drawn after all optional groups close, whether or not a title
            // exists.
            buttons.invoke(composerImpl, noChanges)
        } else {
            // Skipping keeps the slots written by the previous composition.
            composerImpl.skipToGroupEnd()
        }
        return Unit
    }
}
