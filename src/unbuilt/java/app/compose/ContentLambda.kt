/*
 * Renders one of three composable bodies chosen by id: a cashback row with an icon and subtitle, a
 * discount code block with a copy callback, or a full-size clickable box with a centered loading
 * spinner. Every body reads theme or color providers through composer.consume. The first two
 * bodies follow Compose's changed-bitmask convention and skip their group when nothing changed.
 * The copy and click callbacks are cached in the composer's slot table, so they are not rebuilt on
 * every recomposition. The packed color is reused as text color, code background or box
 * background.
 */
package app.compose

import ThemeOutlines
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.ui.text.AppText
import apptheme.AppTheme
import callbacks.ActionLambda
import clicks.ClickLambda
import clipboard.ClipboardScope
import discountcode.DiscountCode
import discountcode.DiscountCodeLocals
import discountcolors.DiscountColorProvider
import iconset.IconSet
import painterimage.PainterImage
import painters.painterFor
import pl.jaltavik.eobuwieapp.R
import slots.ComposableSlot
import spinner.LoadingSpinner
import strings.StringResources
import themelocals.ThemeLocals

/**
 * Several composable bodies sharing one class; [id] selects the body and
 * [color] is the packed color value they use.
 */
class ContentLambda(
    val color: Long,
    val id: Int,
) : ComposableSlot {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?, third: Any?): Any {
        when (id) {
            0 -> {
                val composer = second as Composer
                val changed = third as Int
                // With no receiver to track, the body runs unless the flags mark the input
                // unchanged and the composer allows skipping; otherwise skipToGroupEnd keeps the
                // previous output.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val iconModifier = Modifier.size(16.dp)
                    // The icon is fixed at 16dp and scaled with FillHeight, so its height fills
                    // that box whatever the drawable's own size.
                    PainterImage(
                        painterFor(
                            (composer.consume(ThemeLocals.localIcons) as IconSet).checkout().giftCard().cashback().resId,
                            composer,
                            0,
                        ),
                        null, iconModifier, null, ContentScale.FillHeight, 0.0f, null, composer, 25008, 104,
                    )
                    val subtitle = StringResources.load(composer, R.string.checkout_gift_card_cashback_card_subtitle)
                    val subtitleStyle = ThemeOutlines.typography(
                        composer.consume(ThemeLocals.localTheme) as AppTheme, composer,
                    ).body.regular
                    // The subtitle is drawn in the captured color, not the theme's content color.
                    AppText(
                        subtitle, null, color, 0L, 0L, null, null, 0L, 0, false, 0, null, subtitleStyle, composer, 0, 0, 32762,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val scope = first as ClipboardScope
                val composer = second as Composer
                var changed = third as Int
                // If the caller has not yet said whether the scope changed (bits 1 to 3 are zero),
                // the composer is asked: 4 marks it different and 2 marks it the same. For
                // example, changed=0 with a new scope becomes 4.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(scope)) 4 else 2
                }
                // With changed=4, the masked value is 0 rather than 18, so the body runs. With
                // changed=18, it may skip.
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    val code = StringResources.load(composer, R.string.valvotra_club_discount_component_code)
                    val colors = (composer.consume(DiscountCodeLocals.localColorProvider) as DiscountColorProvider).colors(composer)
                    // The 0xe mask isolates the scope's three flag bits, and the value 4 means it
                    // was flagged as different.
                    val scopeChanged = (changed and 0xe) == 4
                    val invalid = composer.changed(code) or scopeChanged
                    // The copy callback is rebuilt only when the code string or scope changes, or
                    // on first composition when the slot still holds Composer.Empty. Otherwise the
                    // stored instance is reused.
                    var onCopy = composer.rememberedValue()
                    if (invalid || onCopy === Composer.Empty) {
                        onCopy = ActionLambda(22, scope, code)
                        composer.updateRememberedValue(onCopy)
                    }
                    val onCopyCode = onCopy as Function1<Any?, Unit>
                    // The Long is reinterpreted as the bits of a Compose Color.
                    val background = Color(color.toULong())
                    DiscountCode(colors, code, onCopyCode, Modifier, background, composer, 3072, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val composer = second as Composer
                val shape = RectangleShape
                val backgroundModifier = Modifier.fillMaxSize().background(Color(color.toULong()), shape)
                // There is no key here, so the click callback is created once per slot and kept
                // for the life of this group.
                var onClick = composer.rememberedValue()
                if (onClick === Composer.Empty) {
                    onClick = ClickLambda(14)
                    composer.updateRememberedValue(onClick)
                }
                val clickableModifier = backgroundModifier.clickable(onClick = onClick as () -> Unit)
                // Box layout node emitted by hand, content centered.
                val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                // The key hash, the locals map and the materialized modifier are taken before the
                // node starts, so they reflect this call site.
                val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materializeModifier(clickableModifier)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                // A new layout node is created only while inserting. On recomposition, the
                // existing node is reused and only its properties are updated.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is written on insert, or when it differs from the stored one, which
                // avoids redundant writes.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    ThemeOutlines.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                val spinnerColor = ThemeOutlines.contentColor(
                    composer.consume(ThemeLocals.localTheme) as AppTheme, composer, composer,
                )
                // The spinner is emitted as the only child inside the node, before endNode closes
                // it. Its color comes from the theme, not from the captured color.
                LoadingSpinner(null, Color(spinnerColor.toULong()), 0, null, composer, 0, 13)
                composer.endNode()
            }
        }
        return Unit
    }
}
