/*
 * Draws the trailing slot of a text input. It always starts with a themed spacer. For a toggleable
 * form type it then shows a toggle. Otherwise it shows an eraser button or a centered loader,
 * chosen by the icon. In each branch the inverted theme variant is picked when the style is an
 * InvertedTextInputStyle, and the regular variant otherwise. A caller's testTag replaces each
 * branch's default tag.
 */
package app.input2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.valvotra.thesign.resources.Image
import designtheme.LocalTheme
import iconbutton.IconButton
import inputstyle.InvertedTextInputStyle
import inputstyle.TextInputStyle
import toggles.IconToggle
import uiutils.CircularLoader
import uiutils.tagged

@Composable
fun InputIconSlot(
    style: TextInputStyle,
    inputFormType: InputFormType,
    inputIcon: InputIcon?,
    onClick: (Boolean) -> Unit,
    testTag: String?,
) {
    // The spacer is emitted before any early return, so it is still drawn when the toggle is
    // hidden or the icon is null.
    Spacer(Modifier.width(style.tokens.iconSpacing()))

    // A toggleable form type takes precedence, and inputIcon is ignored here even when it is set.
    if (inputFormType is ToggleableInputFormType) {
        if (!inputFormType.hideToggle) {
            // The state is seeded from initiallyToggled only on first composition. The remember
            // call has no keys, so later changes to initiallyToggled do not reset it.
            var toggled by remember { mutableStateOf(inputFormType.initiallyToggled) }
            val toggleModifier = Modifier.tagged(testTag ?: "inputIconToggle")
            val toggleStyle = if (style is InvertedTextInputStyle) {
                LocalTheme.current.toggles.icon.inverted()
            } else {
                LocalTheme.current.toggles.icon.regular()
            }

            IconToggle(
                toggleStyle,
                Image.ResourceImage(style.tokens.toggleOnIcon, null),
                Image.ResourceImage(style.tokens.toggleOffIcon, null),
                toggled,
                remember(onClick) {
                    { checked: Boolean ->
                        toggled = checked
                        // Local state is updated before the callback is forwarded, so the toggle
                        // shows its new position on its own. The lambda is rebuilt only when
                        // onClick changes.
                        onClick(checked)
                    }
                },
                toggleModifier,
            )
        }
        // Returning here keeps a toggleable input from also drawing the eraser or the loader.
        return
    }

    // With no icon, only the spacer remains.
    if (inputIcon == null) return

    when (inputIcon) {
        is EraserInputIcon -> {
            val eraserModifier = Modifier.tagged(testTag ?: "inputIconEraser")
            val buttonStyle = if (style is InvertedTextInputStyle) {
                LocalTheme.current.iconButtons.clear.inverted()
            } else {
                LocalTheme.current.iconButtons.clear.regular()
            }

            // A click on the eraser calls onClick(false). The callback is remembered with onClick
            // as its key.
            IconButton(
                buttonStyle,
                remember(onClick) { { onClick(false) } },
                eraserModifier,
                Image.ResourceImage(style.tokens.clearIcon, null),
            )
        }

        is LoadingInputIcon -> {
            val loaderStyle = if (style is InvertedTextInputStyle) {
                LocalTheme.current.iconButtons.loading.inverted()
            } else {
                LocalTheme.current.iconButtons.loading.regular()
            }

            // The Box takes the loading style's icon size and centers the loader inside it.
            Box(
                modifier = Modifier
                    .size(loaderStyle.sizes.iconSize())
                    .tagged(testTag ?: "inputIconLoading"),
                contentAlignment = Alignment.Center,
            ) {
                CircularLoader(color = loaderStyle.contentColor)
            }
        }
    }
}
