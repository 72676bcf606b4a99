/*
 * Draws a bottom tab bar whose items all share one label font-size state. BottomMenu reads the
 * starting font size from the style tokens and keeps it in a remembered state. It then places one
 * MenuItem per list entry inside MenuRow, which builds the rounded, shadowed and bordered row.
 * Each MenuItem takes an equal share of the width and stacks MenuItemIcon above MenuItemText, with
 * CounterBadge drawn over both in the same Box. Selection is a plain comparison of each item's
 * position with selectedIndex, so colors follow whatever index the caller passes.
 */
package app.bottommenu

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import badge.StyledContainer
import border.sideBorder
import bottommenustyle.BottomMenuStyle
import shadow.roundedShadow
import testtag.testTagId
import text.AutoSizeText
import textsize.FontSizeRange
import app.ui.theme.LocalAppTheme

/**
 * Generic bottom navigation menu.
 * Renders a row of tab items with optional badges and selection state.
 */
@Composable
fun BottomMenu(
    style: BottomMenuStyle,
    items: ArrayList<BottomMenuItem>,
    modifier: Modifier,
    selectedIndex: Int,
    cornerRadius: Dp?
) {
    // The label style's font size is both the starting value of the shared state and, in
    // MenuItemText, the upper bound of the auto-size range.
    val initialFontSize = style.tokens.textStyle().fontSize
    // font size state shared by the labels of all items
    val fontSize = remember { mutableStateOf(initialFontSize) }

    MenuRow(
        style = style,
        modifier = modifier,
        cornerRadius = cornerRadius
    ) {
        // The list position doubles as the item's identity for selection and is the value handed
        // back through onClick.
        items.forEachIndexed { index, item ->
            MenuItem(
                style = style,
                item = item,
                fontSize = fontSize,
                selectedIndex = selectedIndex,
                index = index
            )
        }
    }
}

@Composable
fun MenuRow(
    style: BottomMenuStyle,
    modifier: Modifier,
    cornerRadius: Dp?,
    content: @Composable RowScope.() -> Unit
) {
    // A non-null cornerRadius replaces only the two top corners; the bottom corners always come
    // from the theme. For example, cornerRadius = 16.dp gives 16.dp top corners with the theme's
    // bottom corners.
    val topStart = cornerRadius ?: LocalAppTheme.current.shapes.menu.topCorner()
    val topEnd = cornerRadius ?: LocalAppTheme.current.shapes.menu.topCorner()
    val bottomEnd = LocalAppTheme.current.shapes.menu.bottomCorner()
    val bottomStart = LocalAppTheme.current.shapes.menu.bottomCorner()
    val shape = RoundedCornerShape(topStart, topEnd, bottomEnd, bottomStart)

    // The caller's modifier comes first, and clip runs before background so the fill follows the
    // rounded shape.
    val backgroundModifier = modifier
        .testTagId("bottomMenuRowContainer")
        .fillMaxWidth()
        .clip(shape)
        .background(style.backgroundColor)
    // The shadow gets the same four radii as the clip shape, so its outline matches the row's
    // corners.
    val shadowModifier = backgroundModifier.roundedShadow(
        LocalAppTheme.current.sizes.stroke,
        style.borderColor,
        topStart,
        topEnd,
        bottomEnd,
        bottomStart
    )
    // The border is chained after the shadow and uses the same stroke width and border color.
    val borderModifier = shadowModifier.sideBorder(
        style.borderColor,
        LocalAppTheme.current.sizes.stroke,
        true,
        false,
        true,
        true
    )

    Row(
        modifier = borderModifier,
        content = content
    )
}

@Composable
fun RowScope.MenuItem(
    style: BottomMenuStyle,
    item: BottomMenuItem,
    fontSize: MutableState<TextUnit>,
    selectedIndex: Int,
    index: Int,
    modifier: Modifier = Modifier
) {
    // If selectedIndex matches no position, for example -1 or a value past the end of the list, no
    // item is drawn as selected.
    val isSelected = index == selectedIndex

    // force equal width for all tab items
    val clickableModifier = Modifier
        .fillMaxWidth()
        .weight(1f)
        .clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(color = style.rippleColor),
            role = Role.Button,
            onClick = remember(item, index) { { item.onClick(index) } }
        )
    // The tag is copied to a local so the null check covers the exact value passed on; items
    // without a tag get no test tag.
    val tag = item.testTag
    val itemModifier = if (tag != null) clickableModifier.testTagId(tag) else clickableModifier

    // A Box is used so the badge can overlay the centered column instead of being laid out beside
    // it.
    Box(
        modifier = itemModifier
    ) {
        Column(
            modifier = Modifier.align(Alignment.Center)
        ) {
            // extraSmall spacing goes above the icon, and tiny spacing separates the icon from the
            // label.
            Spacer(Modifier.height(LocalAppTheme.current.spacing.extraSmall))

            MenuItemIcon(
                style = style,
                item = item,
                isSelected = isSelected
            )

            Spacer(Modifier.height(LocalAppTheme.current.spacing.tiny))

            MenuItemText(
                style = style,
                item = item,
                fontSize = fontSize,
                isSelected = isSelected,
            )
        }

        // optional badge over the item
        CounterBadge(
            item = item,
            style = style
        )
    }
}


@Composable
fun ColumnScope.MenuItemIcon(
    style: BottomMenuStyle,
    item: BottomMenuItem,
    isSelected: Boolean,
    modifier: Modifier = Modifier
) {
    val tint = if (isSelected)
        style.selectedIconColor
    else
        style.iconColor
    // The background color is chosen by the same selection flag as the tint, so both switch
    // together.
    val background = if (isSelected)
        style.selectedIconBackgroundColor
    else
        style.iconBackgroundColor

    // All four corners use the same token radius.
    val shape = RoundedCornerShape(
        topStart = style.tokens.iconCornerRadius(),
        topEnd = style.tokens.iconCornerRadius(),
        bottomStart = style.tokens.iconCornerRadius(),
        bottomEnd = style.tokens.iconCornerRadius()
    )

    // The background is drawn in the shape, and the content is clipped to it. The icon is then
    // centered at icon size inside a box of iconContainer size.
    Box(
        modifier = Modifier
            .align(Alignment.CenterHorizontally)
            .background(background, shape)
            .size(LocalAppTheme.current.sizes.iconContainer)
            .clip(shape)
    ) {
        val imageModifier = Modifier
            .testTagId("bottomMenuItemImage")
            .align(Alignment.Center)
            .size(LocalAppTheme.current.sizes.icon)

        // A null contentDescription leaves the image without its own accessibility description.
        // The tint recolors the painter with the selected or normal icon color.
        Image(
            painter = painterResource(item.image.id),
            contentDescription = null,
            modifier = imageModifier,
            alignment = Alignment.Center,
            colorFilter = ColorFilter.tint(tint),
        )
    }
}

@Composable
fun ColumnScope.MenuItemText(
    style: BottomMenuStyle,
    item: BottomMenuItem,
    fontSize: MutableState<TextUnit>,
    isSelected: Boolean,
    modifier: Modifier = Modifier
) {
    val textColor = if (isSelected)
        style.selectedTextColor
    else
        style.textColor

    // Small horizontal padding and fillMaxWidth bound the width that the label can size itself
    // against.
    val textModifier = Modifier
        .testTagId("bottomMenuItemText")
        .align(Alignment.CenterHorizontally)
        .fillMaxWidth()
        .padding(
            start = LocalAppTheme.current.spacing.small,
            end = LocalAppTheme.current.spacing.small,
            bottom = 4.dp
        )

    // Labels stay on one line and are sized between 8.sp and the style's font size; with a 14.sp
    // style, the range is 8 to 14 sp. Text that still does not fit ends in an ellipsis.
    AutoSizeText(
        text = item.title.resolveText(),
        style = style.tokens.textStyle(),
        sizeRange = FontSizeRange(8.sp, style.tokens.textStyle().fontSize),
        modifier = textModifier,
        color = textColor,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        maxLines = 1,
        fontSizeState = fontSize,
    )
}

@Composable
fun BoxScope.CounterBadge(
    item: BottomMenuItem,
    style: BottomMenuStyle
) {
    // Nothing is composed when badgeNumber is null, so items without a count show no badge.
    item.badgeNumber?.let {
        val spacing = LocalAppTheme.current.spacing.extraSmall
        val containerSize = LocalAppTheme.current.sizes.iconContainer
        val iconSize = LocalAppTheme.current.sizes.icon

        // The badge starts at the top center, is pushed right by 28.dp (2.dp × 14), and is pushed
        // down by half the gap around the icon plus spacing and 6.dp. With a 40.dp container, a
        // 24.dp icon and 4.dp spacing, the top offset is 8 + 10 = 18.dp.
        Box(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(
                    start = 2.dp * 14,
                    top = (containerSize - iconSize) / 2 + (spacing + 6.dp)
                )
        ) {
            // The badge number is converted with toInt before it is passed as the container's
            // text.
            StyledContainer(
                style = style.badge,
                text = it.toInt()
            )
        }
    }
}
