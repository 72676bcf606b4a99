/*
 * Runs one of five small composable layouts, chosen by kind, through a single Function3 class. The
 * untyped fields first, second and third carry that layout's inputs, and flag is one boolean
 * passed to the layout's indicator, switch, icon or click handler. invoke takes the layout scope,
 * the Composer and the change flags as untyped arguments, casts them, and runs the body. Each kind
 * needs its own payload types, so a payload that does not match its kind fails with a
 * ClassCastException when the body runs, not when the object is built.
 */
package app.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import account.ActionLambda
import com.valvotra.thesign.resources.Image
import com.valvotra.thesign.resources.Label
import da0.RadioStyle
import app.lambdas.ImageStyles
import f70.LocalAppTheme
import fc.CellLabel
import ib.RadioButtonIndicator
import ib.RadioButtonLabel
import ib.ToggleIndicator
import ib.ToggleLabel
import ib.ToggleSwitch
import k60.ToggleRowStyle
import layout.ToggleStyle
import app.lazy2.ContentOptions
import app.lazy2.TintColor
import app.ui.components2.DropdownIcon
import app.ui.components2.DropdownStyle
import app.ui.components2.DropdownTexts
import app.image2.AppImage
import app.image2.ImageOptions

/**
 * kind 0 draws a radio indicator and text, 1 a clickable icon column, 2 a label with a toggle
 * switch, 3 a toggle indicator and text, and any other value a dropdown.
 */
class ContainerLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val flag: Boolean,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Reorders its arguments into the primary constructor. kind still decides how second and third
     * are cast later, so kind 0 needs second to be a CharSequence.
     */
    constructor(
        first: Any?,
        flag: Boolean,
        second: CharSequence?,
        third: ContentOptions?,
        kind: Int,
    ) : this(kind, first, second, third, flag)

    /**
     * Fixes kind to 1: first is the click callback, second the icon and third the content drawn
     * under it.
     */
    constructor(
        flag: Boolean,
        first: Function1<*, *>?,
        second: Image.ResourceImage?,
        third: (@Composable () -> Unit)?,
    ) : this(1, first, second, third, flag)

    /**
     * Wraps Content so invoke can call it as a plain function value.
     */
    private val body: @Composable (Any?) -> Unit = { scope -> Content(scope) }

    /**
     * arg2 must be the Composer and arg3 the Int change flags, or the casts throw before anything
     * is drawn.
     */
    override fun invoke(
        arg1: Any?,
        arg2: Any?,
        arg3: Any?,
    ): Any? {
        // Runs the composable body with the caller's composer and change flags
        @Suppress("UNCHECKED_CAST")
        (body as (Any?, Composer, Int) -> Unit).invoke(arg1, arg2 as Composer, arg3 as Int)
        // Unit is returned to satisfy the Function3 result type.
        return Unit
    }

    @Composable
    private fun Content(scope: Any?) {
        when (kind) {
            0 -> {
                // Radio button indicator followed by its text
                val style = first as RadioStyle
                val text = second as CharSequence
                // The cast only checks the scope: a scope that is not a RowScope throws here.
                scope as RowScope
                RadioButtonIndicator(style, flag, null)
                RadioButtonLabel(
                    style,
                    text,
                    Modifier.padding(start = style.spacing.labelStartPadding),
                    null,
                )
            }

            1 -> {
                // Clickable column with a small icon above the given content
                val onClick = first as Function1<*, *>
                val image = second as Image.ResourceImage
                @Suppress("UNCHECKED_CAST")
                val content = third as @Composable () -> Unit
                // The interaction source is remembered so the press and ripple state survive
                // recomposition.
                val interactionSource = remember { MutableInteractionSource() }
                val indication = ripple(color = LocalAppTheme.current.colors.interactive.pressed)
                // Keyed on onClick, so the wrapper is rebuilt only when a different callback
                // instance arrives.
                val onClickAction = remember(onClick) { ActionLambda(24, onClick) }
                // fillMaxWidth and IntrinsicSize.Max make the whole width and the tallest child's
                // height clickable. enabled = flag turns both the clicks and the ripple off when
                // flag is false.
                val clickModifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Max)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = indication,
                        enabled = flag,
                        role = Role.Button,
                        onClick = onClickAction,
                    )
                // The padding comes after clickable in the chain, so the padded margin still
                // reacts to taps and shows the ripple.
                Column(modifier = clickModifier.padding(horizontal = LocalAppTheme.current.spacing.horizontal)) {
                    // The icon is loaded from image.resId and drawn at a fixed 18 dp, whatever the
                    // image's own size.
                    AppImage(
                        painterResource(image.resId),
                        Modifier.size(18.dp),
                        ImageOptions(ImageStyles.scaling),
                    )
                    content()
                }
            }

            2 -> {
                // Cell label with a trailing toggle
                val style = first as ToggleRowStyle
                val label = second as Label
                @Suppress("UNCHECKED_CAST")
                val onCheckedChange = third as (Boolean) -> Unit
                // Without the RowScope receiver, weight would not be available to the label
                // modifier.
                with(scope as RowScope) {
                    // weight(1f, fill = false) lets a long label shrink to leave room for the
                    // switch, while a short label keeps its own width.
                    CellLabel(
                        style,
                        label,
                        Modifier
                            .padding(vertical = style.metrics.verticalPadding)
                            .padding(end = style.metrics.endPadding)
                            .weight(1f, fill = false),
                    )
                }
                // The switch sits outside the with block because it needs no RowScope modifiers.
                // flag and the callback are passed straight to it.
                ToggleSwitch(style.toggle, "", onCheckedChange, null, flag)
            }

            3 -> {
                // Toggle indicator followed by its text
                val style = first as ToggleStyle
                val text = second as CharSequence
                // Only the text is aligned by baseline; the indicator keeps the row's default
                // vertical alignment.
                with(scope as RowScope) {
                    ToggleIndicator(style, flag, null)
                    ToggleLabel(
                        style,
                        text,
                        Modifier
                            .alignByBaseline()
                            .padding(start = style.spacing.labelStartPadding),
                        null,
                    )
                }
            }

            else -> {
                // Dropdown texts with a trailing icon
                val style = first as DropdownStyle
                // text and secondaryText are cast to non-null String, so a null third payload
                // fails here.
                val text = second as String
                val secondaryText = third as String
                with(scope as RowScope) {
                    // fill = true makes the texts take all the remaining width, which pushes the
                    // icon to the row's end.
                    DropdownTexts(style, text, secondaryText, Modifier.alignByBaseline().weight(1f, fill = true))
                    DropdownIcon(
                        style,
                        Image.ResourceImage(style.iconRes, TintColor(style.iconColor)),
                        Modifier.alignByBaseline(),
                        flag,
                    )
                }
            }
        }
    }
}
