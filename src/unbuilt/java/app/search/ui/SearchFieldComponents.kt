package app.search.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.style.TextOverflow
import app.button.ClearIconButton
import app.compose.ComposableSlot
import app.icon.AppIcon
import app.icon.IconStyle
import app.search.style.SearchFieldStyle
import app.signin.TypedWrapper
import app.ui.text.AppText
import com.bumptech.glide.c_2
import com.valvotra.thesign.resources.Image
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import pl.jaltavik.eobuwieapp.R

/**
 * A search bar whose whole container focuses the input when tapped.
 * Shows the placeholder as a label while the field is empty.
 *
 * @param placeholder Label shown while the field is empty.
 * @param onValueChange Called when the text field value changes.
 * @param onFocusChange Called when focus state changes.
 * @param modifier Modifier for the text field.
 * @param theme UI theme and styling.
 * @param errorText The current input value.
 */
@Composable
fun SearchField(
    placeholder: String,
    onValueChange: Function1<String, Unit>,
    onFocusChange: Function1<Boolean, Unit>,
    modifier: Modifier = Modifier,
    theme: TypedWrapper<SearchFieldStyle> = LocalSearchFieldThemes.current.defaultTheme(),
    errorText: String?,
) {
    // Remembered so the same requester survives recomposition. A new one on each pass would detach
    // it from the text field it was attached to.
    val focusRequester = remember { FocusRequester() }
    // Null when no software keyboard controller is available, so the show call below is skipped in
    // that case.
    val keyboardController = LocalSoftwareKeyboardController.current
    // Tapping anywhere in the container, not only on the text, focuses the input and asks for the
    // keyboard.
    SearchComponentContainer(
        theme = theme,
        onClick = {
            focusRequester.requestFocus()
            keyboardController?.show()
        },
        content = SearchFieldSlot(
            theme,
            placeholder,
            focusRequester,
            modifier,
            errorText,
            onValueChange,
            onFocusChange,
        ),
    )
}

/**
 * Rounded, clickable row that hosts the parts of the search field.
 */
@Composable
private fun SearchComponentContainer(
    theme: TypedWrapper<SearchFieldStyle>,
    modifier: Modifier = Modifier,
    onClick: Function0<Unit>,
    content: ComposableSlot<RowScope>,
) {
    // Used to clip the background as well, so the fill follows the rounded corners.
    val shape = RoundedCornerShape(theme.style.cornerRadius())
    // Clip comes before background so the fill is cut to the shape. Clickable comes last so the
    // tap area is the clipped row.
    Row(
        modifier = modifier
            .height(theme.style.height())
            .clip(shape)
            .background(theme.style.backgroundColor())
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick,
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Renders the slot with this row as receiver scope, so its children can use align and
        // weight.
        content.invoke(this)
    }
}

/**
 * Renders the text input, with the placeholder label beneath it while the input is empty.
 *
 * @param errorText The current text input.
 * @param onValueChange Callback for text input updates.
 * @param onFocusChange Callback when focus changes.
 * @param modifier Styling for the text field.
 * @param theme UI theming configuration.
 */
@Composable
internal fun SearchContent(
    scope: RowScope,
    theme: TypedWrapper<SearchFieldStyle>,
    placeholder: String,
    valueState: FocusRequester,
    modifier: Modifier,
    errorText: String?,
    onValueChange: Function1<String, Unit>,
    onFocusChange: Function1<Boolean, Unit>,
) {
    // Weight 1f lets the input take all width left over by the icon and the clear button.
    Box(modifier = with(scope) { Modifier.align(Alignment.CenterVertically).weight(1f) }) {
        // Null and empty both count as nothing typed, so the placeholder shows for either.
        if (errorText.isNullOrEmpty()) {
            // Show the placeholder while nothing has been typed
            LabelText(theme, placeholder)
        }
        // Drawn after the label inside the same box, so the input sits on top of the placeholder.
        c_2.h(
            theme,
            errorText,
            valueState,
            modifier,
            { onValueChange(it) },
            { onFocusChange(it) },
        )
    }
}

/**
 * Renders the clear "X" button inside the input field.
 *
 * @param text Current field value; button is visible only if not empty.
 * @param onValueChange Receives an empty value when the clear icon is pressed.
 * @param theme Icon theming configuration.
 */
@Composable
internal fun ClearButton(
    scope: RowScope,
    theme: TypedWrapper<SearchFieldStyle>,
    text: String?,
    onValueChange: Function1<String, Unit>,
) {
    // Null is treated like empty text, so no button is shown until something has been typed.
    if (text.orEmpty().isNotEmpty()) {
        val modifier = with(scope) { Modifier.align(Alignment.CenterVertically) }
        val buttonStyle = theme.style.clearButtonStyle()
        val image = Image.ResourceImage(theme.style.clearIconRes(), null)
        // Clearing sends an empty string, which makes the placeholder show again and removes this
        // button.
        ClearIconButton(buttonStyle, { onValueChange("") }, modifier, image)
    }
}

/**
 * Renders the placeholder label shown while the input is empty.
 *
 * @param theme Text styling configuration.
 * @param text Label text.
 */
@Composable
private fun LabelText(theme: TypedWrapper<SearchFieldStyle>, text: String?) {
    // Limited to one ellipsized line so a long placeholder cannot grow the fixed-height row.
    AppText(
        text = text,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = theme.style.labelTextStyle().copy(color = theme.style.labelColor()),
    )
}

/**
 * Renders the leading search icon.
 *
 * @param theme Icon style configuration.
 */
@Composable
internal fun SearchIcon(scope: RowScope, theme: TypedWrapper<SearchFieldStyle>) {
    // Padding and size are applied after alignment, so the spacing sits around the fixed-size
    // icon.
    val modifier = with(scope) { Modifier.align(Alignment.CenterVertically) }
        .padding(start = theme.style.iconStartPadding(), end = theme.style.iconEndPadding())
        .size(theme.style.iconSize())
    AppIcon(
        R.drawable.ic_search,
        modifier,
        IconStyle(
            contentScale = theme.style.iconContentScale(),
            colorFilter = ColorFilter.tint(theme.style.iconTint()),
        ),
    )
}
