/*
 * Builds a styled dialog sheet as a column. Styling comes from the `style` of the
 * `TextStyleHolder<DialogStyle>` passed down. `ContentDialog` wraps everything in
 * `DialogContainer`, which clips the column to rounded corners and caps its height. Inside it goes
 * an optional drag handle, then `DialogHeader`, then the caller's content and optional buttons.
 * `DialogHeader` sets its text through `DialogTextArea`, which shows the title with an optional
 * counter badge and the description.
 */
package app.ui.sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import badge.CounterBadge
import button.ImageIconButton
import com.valvotra.thesign.resources.Image
import dialogstyle.DialogStyle
import styles.TextStyleHolder
import app.ui.semantics.withTestTag
import text.ThemedText

/**
 * Children are stacked top to bottom in call order. A compact dialog drops the drag handle, and
 * buttons come after the caller's content.
 */
@Composable
fun ContentDialog(
    title: String?,
    description: String?,
    rightIcon: Image.ResourceImage,
    leftIcon: Image.ResourceImage?,
    onRightIconClick: () -> Unit,
    modifier: Modifier = Modifier,
    compact: Boolean,
    dialogState: TextStyleHolder<DialogStyle>,
    counter: Int?,
    buttons: (@Composable () -> Unit)?,
    content: @Composable ColumnScope.() -> Unit,
) {
    DialogContainer(
        dialogState,
        modifier,
    ) {
        if (!compact) {
            DialogDragHandle(dialogState)
        }
        DialogHeader(
            dialogState,
            title,
            description,
            counter,
            rightIcon,
            leftIcon,
            onRightIconClick,
        )
        // Runs in the container's `ColumnScope`, so column modifiers such as `weight` are
        // available to the caller's content.
        content()
        buttons?.invoke()
    }
}

@Composable
fun DialogContainer(
    holder: TextStyleHolder<DialogStyle>,
    modifier: Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    val style = holder.style
    // `screenHeightDp` is the current configuration's screen height, so the cap follows rotation
    // or resizing on recomposition.
    val screenHeight = LocalConfiguration.current.screenHeightDp.dp

    // The container may grow up to the screen height minus the style's top margin.
    val maxHeight = screenHeight - style.containerTopMargin()
    // `heightIn` sets only a maximum, so short content keeps its own height. For example, an 800dp
    // screen with a 40dp top margin caps the column at 760dp. Clipping comes before `background`,
    // so the background is painted inside the rounded shape.
    Column(
        modifier = modifier
            .withTestTag("dialogContainer")
            .fillMaxWidth()
            .heightIn(max = maxHeight)
            .clip(
                RoundedCornerShape(
                    topStart = style.topCornerRadius(),
                    topEnd = style.topCornerRadius(),
                    bottomEnd = style.bottomCornerRadius(),
                    bottomStart = style.bottomCornerRadius(),
                )
            )
            .background(style.backgroundColor())
    ) {
        content()
    }
}

/**
 * Lays out an optional left icon, a text area that fills the remaining width, and an
 * always-present right icon button that receives `onRightIconClick`.
 */
@Composable
fun DialogHeader(
    holder: TextStyleHolder<DialogStyle>,
    title: String?,
    subtitle: String?,
    counter: Int?,
    rightIcon: Image.ResourceImage,
    leftIcon: Image.ResourceImage?,
    onRightIconClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val style = holder.style
    // Row for icons and title
    Row(
        modifier = modifier
            .withTestTag("dialogHeader")
            .defaultMinSize(minHeight = style.headerMinHeight()),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Left icon (if provided)
        if (leftIcon != null) {
            val leftIconButtonStyle = style.leftIconButtonStyle()
            ImageIconButton(
                leftIconButtonStyle,
                null,
                Modifier
                    .withTestTag("dialogHeaderLeftIcon")
                    .padding(start = style.leftIconStartPadding(), end = style.leftIconEndPadding()),
                leftIcon,
            )
        }

        // Without a left icon the text area gets the style's start padding instead.
        val weightModifier = Modifier.weight(1f)
        // `weight(1f)` gives the text area all width left after both icons, which keeps the right
        // icon at the trailing edge even for a short title.
        val textAreaModifier = if (leftIcon == null) {
            weightModifier.padding(start = style.titleStartPadding())
        } else {
            weightModifier
        }
        DialogTextArea(holder, title, subtitle, counter, textAreaModifier)

        val rightIconButtonStyle = style.rightIconButtonStyle()
        ImageIconButton(
            rightIconButtonStyle,
            onRightIconClick,
            Modifier
                .withTestTag("dialogHeaderRightIcon")
                .padding(start = style.rightIconStartPadding(), end = style.rightIconEndPadding()),
            rightIcon,
        )
    }
}

/**
 * Centres a small bar in a full-width box. The bar's top padding, size, shape and colour all come
 * from the style.
 */
@Composable
fun DialogDragHandle(
    holder: TextStyleHolder<DialogStyle>,
) {
    val style = holder.style
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // Padding is applied before `width` and `height`, so the top gap lies outside the bar's
        // measured size. `clip` precedes `background`, so the colour follows `dragHandleShape`.
        Box(
            modifier =
                Modifier
                    .padding(top = style.dragHandleTopPadding())
                    .width(style.dragHandleWidth())
                    .height(style.dragHandleHeight())
                    .clip(style.dragHandleShape())
                    .background(style.dragHandleColor())
        )
    }
}

/**
 * Renders a centred title row and a description. Either part is omitted when its string is null,
 * and with both null only the vertical padding remains.
 */
@Composable
fun DialogTextArea(
    holder: TextStyleHolder<DialogStyle>,
    title: String?,
    description: String?,
    counter: Int?,
    modifier: Modifier,
) {
    val style = holder.style
    Column(
        modifier = modifier.padding(vertical = style.textAreaVerticalPadding()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (title != null) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // `weight(1f, fill = false)` lets a long title shrink to leave room for the badge
                // without stretching a short one. Past two lines it ends in an ellipsis.
                ThemedText(
                    text = title,
                    modifier = Modifier
                        .weight(1f, fill = false)
                        .withTestTag("dialogTextAreaTitle"),
                    color = style.titleColor(),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = style.titleTextStyle(),
                )
                // Any non-null counter shows a badge, zero included, and only when there is a
                // title to sit beside.
                if (counter != null) {
                    val counterModifier = Modifier.padding(start = style.counterStartPadding())
                    CounterBadge(style.counterBadgeStyle(), counter, counterModifier)
                }
            }
        }

        if (description != null) {
            // The spacer is added even when the title is null, so a description alone still starts
            // below this gap.
            Spacer(modifier = Modifier.height(style.descriptionSpacing()))
            // The description is limited to one line and ellipsized, unlike the title's two.
            ThemedText(
                text = description,
                modifier = Modifier.withTestTag("dialogTextAreaDescription"),
                color = style.descriptionColor(),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = style.descriptionTextStyle(),
            )
        }
    }
}
