/*
 * Makes the content lambdas that button containers and a swipeable row place inside their own
 * scopes. A lambda is built from the given arguments at call time and runs later inside the
 * container's BoxScope or RowScope. The text variant measures through a SubcomposeLayout; the icon
 * variant stacks an optional badge on the icon.
 */
package app.ui.button

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout
import com.valvotra.thesign.resources.Image
import app.ui3.ButtonTextMeasurePolicy
import app.ui3.ButtonTextStyle
import app.visibility.CounterBadge
import ui.snackbar.SwipeableItem
import ui.snackbar.SwipeableItemContent
import w40.IconButtonImage
import w40.IconButtonStyle

// Content lambdas handed to the button containers and to the swipe-to-dismiss row.

public fun buttonTextContainerContent(
    style: ButtonTextStyle,
    image: Image.ResourceImage?,
    title: String,
): @Composable BoxScope.() -> Unit = {
    val iconSize = style.size.iconSize
    val iconSpacing = style.size.iconSpacing
    // Horizontal room taken by the icon and the gap next to it
    val iconOffset = iconSpacing + iconSize
    SubcomposeLayout(
        measurePolicy = remember(image, iconOffset, style, title) {
            // The remember keys mean the measure policy is rebuilt only when the image, offset,
            // style or title changes. For example, with iconSpacing 8.dp and iconSize 16.dp the
            // offset is 24.dp.
            ButtonTextMeasurePolicy(image, iconOffset, style, title)
        },
    )
}

/**
 * Only adapts SwipeableItemContent to the RowScope lambda type that the swipe row expects.
 */
public fun swipeToDismissContent(
    item: SwipeableItem,
    modifier: Modifier,
    onClick: () -> Unit,
): @Composable RowScope.() -> Unit = {
    SwipeableItemContent(item, modifier, onClick)
}

/**
 * The icon is centered in the box. The badge goes in the bottom-end corner, inset by the size's
 * badge paddings.
 */
public fun buttonIconContainerContent(
    style: IconButtonStyle,
    image: Image.ResourceImage,
    badgeCount: Int?,
): @Composable BoxScope.() -> Unit = {
    IconButtonImage(style, image, Modifier.align(Alignment.Center))
    if (badgeCount != null) {
        // Only a null count leaves out the badge; zero is still passed to CounterBadge.
        CounterBadge(
            style.badgeStyle,
            badgeCount,
            Modifier
                .align(Alignment.BottomEnd)
                .padding(end = style.size.badgeEndPadding, bottom = style.size.badgeBottomPadding),
        )
    }
}
