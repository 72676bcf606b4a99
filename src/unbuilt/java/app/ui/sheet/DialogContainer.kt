package app.ui.sheet

import androidx.compose.runtime.c0_2
import androidx.compose.runtime.o_2
import androidx.compose.runtime.v_2
import com.valvotra.thesign.resources.Image
import footer.FooterLocals
import footerstate.FooterProvider
import functions.ComposableSlot
import holders.ShapeHolder
import layout.BoxMeasurePolicyAlt
import node.ComposeNodeFactories
import outlines.ComposeOutlines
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
    @JvmField val content: Function2<o_2, Int, Unit>?,
) : ComposableSlot {

    override fun invoke(
        buttonBarScope: Any?,
        composer: Any?,
        index: Any?,
    ): Any? {
        // Bit 0 of the change flags forces execution and the 0x11 mask tests for "no change"; when
        // nothing changed the body is skipped.
        val d = index as Int
        val noChanges = 0
        // Runs the body only when the inputs changed or execution is forced.
        val changed = (d and 0x11) != 16
        val composerImpl = composer as v_2
        if (composerImpl.O(d and 1, changed)) {
            // Each branch opens a group with its own key and the matching q(false) closes it, so
            // both paths keep the group structure balanced.
            if (compact) {
                composerImpl.X(1054447360)
                DialogParts.dialogComposables(dialogState, composerImpl, 0)
            } else {
                composerImpl.X(1051315926)
            }
            composerImpl.q(false)

            val title = this.title
            // With no title, neither the top bar, the content nor the footer is emitted; only the
            // buttons are.
            if (title == null) {
                composerImpl.X(1054544358)
            } else {
                composerImpl.X(1054544359)
                DialogParts.topBar(dialogState, title, description, counter, rightIcon, leftIcon, onDismiss, null, composerImpl, 294912)

                val content = this.content
                if (content == null) {
                    composerImpl.X(2122115448)
                } else {
                    composerImpl.X(2122115449)
                    val fillModifier = androidx.compose.foundation.layout.e_2.b(UiModifierBase.empty, 1.0f)
                    // Each theme lookup is wrapped in its own group so the read is tracked for
                    // recomposition.
                    composerImpl.X(-2122280426)
                    val themeLocal = ThemeLocals.localTheme
                    composerImpl.k(themeLocal)
                    val startPadding = ThemeTokens.current(composerImpl).horizontalInset()
                    composerImpl.q(false)
                    composerImpl.X(-2122280426)
                    composerImpl.k(themeLocal)
                    val endPadding = ThemeTokens.current(composerImpl).horizontalInset()
                    composerImpl.q(false)
                    composerImpl.X(-1690207249)
                    // Fills the width with horizontal insets on both sides and a bottom value
                    // taken from the theme tokens.
                    val paddedModifier = androidx.compose.foundation.layout.a_2.j(
                        fillModifier,
                        startPadding,
                        0.0f,
                        endPadding,
                        com.appsflyer.internal.e_2.a(composerImpl.k(themeLocal) as ThemeTokens, composerImpl, false),
                        2
                    )

                    // Emits a box node holding the caller's content.
                    val boxPolicy = BoxMeasurePolicyAlt.measurePolicy(Alignments.topStart, false)
                    val keyHash = composerImpl.T.hashCode()
                    val locals = composerImpl.m()
                    val materialized = ComposeScopeHelpers.materialize(composerImpl, paddedModifier)
                    val factory = ComposeNodeFactories.create
                    composerImpl.b0()
                    // While inserting, a new node is created from the factory; otherwise the
                    // existing node is reused and only its policy, locals, key hash and modifier
                    // are updated.
                    if (composerImpl.S) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.l0()
                    }
                    c0_2.C(composerImpl, boxPolicy, ComposeNodeFactories.setPolicy)
                    c0_2.C(composerImpl, locals, ComposeNodeFactories.setLocals)
                    val setKeyHash = ComposeNodeFactories.setKeyHash
                    // The key hash is written only on insert or when it changed, avoiding
                    // redundant updates.
                    if (composerImpl.S || composerImpl.L() != keyHash) {
                        ComposeOutlines.storeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    c0_2.C(composerImpl, materialized, ComposeNodeFactories.setModifier)
                    // Content is always called with zero change flags, so it decides recomposition
                    // on its own.
                    content.invoke(composerImpl, noChanges)
                    // Closes the node group opened by b0.
                    composerImpl.q(true)
                }
                composerImpl.q(false)

                composerImpl.X(-893674764)
                val footer = (composerImpl.k(FooterLocals.localProvider) as FooterProvider).current(composerImpl)
                composerImpl.q(false)
                IdConverter.render(footer, null, composerImpl, 0, 2)
            }
            composerImpl.q(false)
            // Buttons render after the title block whether or not a title exists.
            buttons.invoke(composerImpl, noChanges)
        } else {
            // Skipping reuses the previous composition for this slot.
            composerImpl.R()
        }
        return Unit
    }
}
