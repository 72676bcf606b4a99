package app.button

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import app.thesign.compose.TopBarContent
import app.thesign.compose.TopBarIconColors
import app.thesign.compose.TopBarWithActions
import app.thesign.compose.TopBarWithSearch
import app.thesign.compose.TopBarWithTitleAction
import app.thesign.compose.button.TopBarIconButton
import app.button.TopBarState
import app.ui.tokens.ThemeTokens
import com.valvotra.thesign.resources.Image.ResourceImage

/**
 * TopBar with title and optional subtitle.
 */
@Composable
fun TopBarWithTitle(
    modifier: Modifier = Modifier,
    title: String?,
    subtitle: String? = null,
    leftIcon: ResourceImage = defaultLeftIcon(),
    middleContent: String? = null,
    onMenuClick: () -> Unit = {},
    onBackClick: () -> Unit = {},
    showActions: Boolean = true,
    menuDescription: String = "topLeftIcon",
    backDescription: String? = null
) {
    // The modifier passed in is wrapped with status-bar padding here, so callers should not add
    // statusBarsPadding themselves or the inset is applied twice.
    TopBarContent(
        TopBarStyle.BASIC.tokens(),
        TopBarState.TITLE_TEXT,
        applyTopBarPadding(modifier),
        title,
        subtitle,
        leftIcon,
        middleContent,
        onMenuClick,
        onBackClick,
        showActions,
        menuDescription,
        backDescription
    )
}

/**
 * TopBar with action icons.
 */
@Composable
fun TopBarWithIcons(
    modifier: Modifier = Modifier,
    rightIcon: ResourceImage? = null,
    onMenuClick: () -> Unit = {},
    onBackClick: () -> Unit = {},
    showActions: Boolean = false,
    showLeftIcon: Boolean = true,
    leftIcon: ResourceImage = defaultLeftIcon(),
    leftIconDescription: String = "topLeftIcon",
    rightIconDescription: String? = null,
) {
    // Like the other wrappers, this always uses the BASIC style tokens; callers cannot pick
    // another style through this function.
    TopBarWithActions(
        TopBarStyle.BASIC.tokens(),
        applyTopBarPadding(modifier),
        rightIcon,
        leftIcon,
        onMenuClick,
        onBackClick,
        showActions,
        showLeftIcon,
        leftIconDescription,
        rightIconDescription
    )
}

/**
 * TopBar with a title and an action button.
 */
@Composable
fun TopBarWithActionButton(
    modifier: Modifier = Modifier,
    title: String?,
    onShareClick: (() -> Unit)?,
    onMoreClick: () -> Unit = {},
    showLeftIcon: Boolean = true,
    leftIcon: ResourceImage = defaultLeftIcon(),
    leftIconDescription: String = "topLeftIcon"
) {
    // A null onShareClick is passed on unchanged, so how a missing share action is shown is
    // decided by TopBarWithTitleAction.
    TopBarWithTitleAction(
        TopBarStyle.BASIC.tokens(),
        applyTopBarPadding(modifier),
        title,
        onShareClick,
        onMoreClick,
        showLeftIcon,
        leftIcon,
        leftIconDescription
    )
}

/**
 * TopBar with subtitle and back button.
 */
@Composable
fun TopBarWithSubtitle(
    modifier: Modifier = Modifier,
    title: String? = null,
    subtitle: String? = null,
    secondaryText: String? = null,
    onActionClick: (() -> Unit)?,
    onBackClick: () -> Unit = {},
    showActions: Boolean = false,
    showLeftIcon: Boolean = true,
    leftIcon: ResourceImage = defaultLeftIcon(),
    leftIconDescription: String = "topLeftIcon",
    rightIconDescription: String? = null
) {
    // Arguments are passed by position, so their order must match the parameter order of
    // TopBarWithSearch exactly.
    TopBarWithSearch(
        TopBarStyle.BASIC.tokens(),
        applyTopBarPadding(modifier),
        title,
        subtitle,
        secondaryText,
        onActionClick,
        onBackClick,
        showActions,
        showLeftIcon,
        leftIcon,
        leftIconDescription,
        rightIconDescription
    )
}

/**
 * TopBar with custom content on the left and an icon button on the right.
 *
 * @param rightIcon Icon of the right button
 * @param colors Colors of the bar and its icon button
 * @param contentDescription Content description for the right button
 * @param onRightClick Callback for the right button
 * @param content Content shown in the remaining width
 */
@Composable
fun TopBarWithRightIconContent(
    rightIcon: ResourceImage,
    colors: TopBarIconColors = TopBarStyle.BASIC.tokens().iconColors(),
    contentDescription: String?,
    onRightClick: (() -> Unit)?,
    content: @Composable BoxScope.() -> Unit
) {
    // Padding is applied after the background and before the fixed height, so the status-bar
    // inset is added inside the coloured area and the bar keeps its full topBarHeight for its own
    // content below the inset.
    Row(
        modifier = applyTopBarPadding(Modifier.background(colors.backgroundColor))
            .height(ThemeTokens.LocalTheme.current.dimensions.topBarHeight)
            .fillMaxWidth(1.0F)
    ) {
        // The Box takes all width left after the icon button (weight 1), so content never pushes
        // the button off the bar; content starts vertically centred at the left edge.
        Box(
            modifier = Modifier.fillMaxHeight().weight(1.0F),
            contentAlignment = Alignment.CenterStart
        ) {
            // Content runs in BoxScope, so it can align its own children within the remaining
            // width and full bar height.
            content()
        }

        // The button draws its own colours from the same colors object as the bar background, so
        // one TopBarIconColors keeps bar and button matched.
        TopBarIconButton(rightIcon, null, colors, onRightClick, contentDescription)
    }
}

/**
 * Applies the top bar's window-inset padding.
 */
fun applyTopBarPadding(modifier: Modifier): Modifier =
    modifier.composed { statusBarsPadding() }

/**
 * Default icon of the left top bar button, taken from the current icon set.
 */
@Composable
fun defaultLeftIcon(): ResourceImage =
    ThemeTokens.LocalIcons.current.navigationIcon
