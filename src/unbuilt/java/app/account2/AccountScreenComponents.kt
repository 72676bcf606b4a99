/*
 * Builds the account screen in Compose. AccountScreen hands the screen status to
 * ScreenComponents.ShowScreen, whose content slot renders AccountContent, and it separately drives
 * a rate-app sheet from the same state. AccountContent shows the club card or a sign-in banner
 * depending on login, then the menu sections through ItemList, then a sign-out button for
 * logged-in users. Every user action is reported as an AccountScreenUIEvent through one callback,
 * so these composables keep no state beyond scroll position. Separate helpers draw skeleton
 * placeholder rows and a full-size error view with retry.
 */
package app.account2

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.account.AccountMenuSectionItem
import app.rateapp.RateAppContent
import app.ui.apperror.AppErrorViews
import app.ui.celllist.CellListComponents
import app.ui.celllist.LocalCellListStyles
import app.ui.effects.RateAppDialogEffect
import app.ui.icons.resolveIcon
import app.ui.modifiers.testTagId
import app.ui.resources.formattedStringResource
import app.ui.resources.of
import app.ui.tokens.LocalDividerStyles
import app.ui.tokens.LocalTextStyles
import app.ui.tokens.ThemeTokens
import app.ui.tokens.horizontalScreenPadding
import app.ui.widgets.BannerOptions
import app.club.banner.ClubBanners
import app.ui3.ComposeWidgets
import app.ui.widgets.LocalBannerStyles
import app.ui.widgets.ScreenComponents
import app.ui.widgets.SheetComponents
import app.ui.product.ButtonDefaultsProvider
import app.analytics4.ComposeHelper
import com.valvotra.modivoapp.component.apperror.AppErrorViewEntity as ErrorEntity
import com.valvotra.thesign.resources.Image
import com.valvotra.thesign.resources.Label
import pl.jaltavik.eobuwieapp.R

/**
 * Stretches the shared error view to fill all available space and passes the retry lambda through
 * unchanged.
 */
@Composable
private fun AppErrorView(
    entity: ErrorEntity,
    onRetry: () -> Unit
) = AppErrorViews.AppErrorView(
    modifier = Modifier.fillMaxSize(),
    entity = entity,
    onRetry = onRetry
)


/**
 * Draws a placeholder layout: a header bar, six rows, a section divider, another header bar, then
 * four rows.
 */
@Composable
private fun SkeletonContent() {
    val scrollState = rememberScrollState()
    Column(Modifier.verticalScroll(scrollState)) {
        SectionSpacer()
        repeat(6) { ListItemRow() }
        ComposeWidgets.Divider(LocalDividerStyles.current.section())
        SectionSpacer()
        repeat(4) { ListItemRow() }
    }
}

/**
 * Logged-out users get a sign-in banner instead of the club card and get no sign-out button at the
 * bottom.
 */
@Composable
private fun AccountContent(
    state: AccountScreenState,
    scrollState: ScrollState,
    callback: (AccountScreenUIEvent) -> Unit
) = Column(modifier = Modifier.verticalScroll(scrollState)) {
    val isLoggedIn = state.isUserLoggedIn

    if (isLoggedIn) {
        ActionSection(state, callback)
    } else {
        SignInBanner(callback)
    }

    // isLast marks the final section, so no section divider is drawn after it.
    state.sections.forEachIndexed { index, section ->
        val isLast = index == state.sections.lastIndex
        ComposeWidgets.Text(
            LocalTextStyles.current.sectionHeader(),
            Label.of(section.title),
            Modifier.testTagId(section.testTag),
            textStyle = ThemeTokens.current.typography.sectionTitle
        )
        // The final row of a section keeps its divider only in the last section and only when
        // logged in, where the sign-out button follows. For example, with three sections and a
        // logged-in user, sections 0 and 1 pass false and section 2 passes true. When logged out,
        // all three pass false.
        ItemList(
            section.items,
            isLast = isLast && isLoggedIn,
            onItemClick = { item -> callback(AccountScreenUIEvent.OnItemClick(item)) }
        )
        // This section divider replaces the row divider that ItemList drops from the section's
        // final item.
        if (isLast.not()) ComposeWidgets.Divider(LocalDividerStyles.current.section())
    }
    if (isLoggedIn) {
        // fillMaxSize inside a vertically scrolling Column is constrained only in width, and the
        // padding sets the gap above and below the button.
        ComposeWidgets.ButtonSurface(
            ButtonDefaultsProvider.current.secondary,
            stringResource(R.string.account_screen_sign_out_button),
            onClick = { callback(AccountScreenUIEvent.OnLogOutClick) },
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = ThemeTokens.current.horizontalScreenPadding(),
                    top = ThemeTokens.current.spacing.iconSize,
                    end = ThemeTokens.current.horizontalScreenPadding(),
                    bottom = ThemeTokens.current.spacing.verticalPadding
                )
                .testTagId("buttonLogOut")
        )
    }
}

// isLast keeps the divider under the last item of the list
@Composable
fun ItemList(
    items: List<AccountMenuSectionItem>,
    isLast: Boolean = true,
    onItemClick: (AccountMenuSectionItem) -> Unit
) = items.forEachIndexed { index, item ->
    val lastItem = index == items.lastIndex
    // Items without an icon get no leading image, and an icon whose resolved url is null also
    // shows none.
    val icon = item.icon?.let { resolveIcon(it) }
    // showDivider is true for every item except the last, which gets one only when isLast is true.
    // For example, three items with isLast = false give true, true, false.
    CellListComponents.CellList(
        style = LocalCellListStyles.current.default(),
        modifier = Modifier.testTagId(item.testTag),
        title = item.text,
        icon = icon?.url?.let { Image.AsyncImage(it) },
        trailingIcon = ComposeHelper.current.chevronImage(),
        showDivider = lastItem.not() || isLast,
        onClick = { onItemClick(item) }
    )
}

/**
 * A row-height box with a centered 22dp skeleton bar, used as the section header placeholder.
 */
@Composable
private fun SectionSpacer() = Box(
    modifier = Modifier
        .height(ThemeTokens.current.spacing.itemHeight)
        .padding(horizontal = ThemeTokens.current.spacing.horizontalPadding),
    contentAlignment = Alignment.Center
) {
    ComposeWidgets.Skeleton(Modifier.fillMaxWidth().height(22.dp))
}

/**
 * Emits a Row followed by a divider with no wrapping container, so both stack inside the caller's
 * Column.
 */
@Composable
private fun ListItemRow() {
    Row(
        modifier = Modifier
            .height(ThemeTokens.current.spacing.itemHeight)
            .padding(horizontal = ThemeTokens.current.spacing.horizontalPadding),
        horizontalArrangement = Arrangement.spacedBy(ThemeTokens.current.spacing.itemSpacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The rounded skeleton square is sized like a menu icon.
        ComposeWidgets.Skeleton(
            Modifier
                .clip(RoundedCornerShape(ThemeTokens.current.spacing.cornerRadius))
                .size(ThemeTokens.current.spacing.iconSize)
        )
        // This bar is filled with the surface background colour instead of a skeleton.
        Box(
            Modifier
                .fillMaxWidth()
                .height(22.dp)
                .background(ThemeTokens.current.colors.surface.background, RectangleShape)
        )
    }
    ComposeWidgets.Divider(LocalDividerStyles.current.item())
}

@Composable
fun AccountScreen(
    screenState: AccountScreenState,
    callback: (AccountScreenUIEvent) -> Unit,
    onBackPressed: () -> Unit,
) {
    // The scroll state is created here and passed into AccountContent inside the ShowScreen
    // content slot.
    val scrollState = rememberScrollState()
    // The lambda reports OnRateAppDialogShown back to the state owner, and the effect is keyed on
    // the visibility flag.
    RateAppDialogEffect(screenState.isRateAppDialogVisible) {
        callback(AccountScreenUIEvent.OnRateAppDialogShown)
    }
    ScreenComponents.ShowScreen(
        stringResource(R.string.account_screen_title),
        screenState.userEmail,
        false,
        screenState.screenStatus,
        { callback(AccountScreenUIEvent.OnRetryClick) },
        onBackPressed
    ) {
        AccountContent(screenState, scrollState, callback)
    }

    // The sheet's visibility follows isRateAppDialogVisible. Dismissing it only reports
    // OnDisplayRateApp(false) and leaves hiding it to a new state.
    SheetComponents.ShowSheet(
        screenState.isRateAppDialogVisible,
        stringResource(R.string.account_screen_rate_app_dialog_title),
        false,
        { callback(AccountScreenUIEvent.OnDisplayRateApp(false)) }
    ) {
        RateAppContent(callback)
    }
}

/**
 * Tapping the banner button sends OnSignInClick. The description text goes through
 * formattedStringResource, while the title and button use plain string resources.
 */
@Composable
private fun SignInBanner(callback: (AccountScreenUIEvent) -> Unit) {
    val modifier = Modifier.testTagId("bannerLogIn")
    ClubBanners.JoinClubBanner(
        LocalBannerStyles.current.default(),
        Label.of(stringResource(R.string.account_screen_sign_in_banner_title)),
        Label.of(formattedStringResource(R.string.account_screen_sign_in_banner_description)),
        Label.of(stringResource(R.string.account_screen_sign_in_banner_button)),
        modifier,
        { callback(AccountScreenUIEvent.OnSignInClick) },
        BannerOptions()
    )
}

/**
 * Shows the club card from state, with one lambda for a tap on the card and one for a tap on its
 * benefits.
 */
@Composable
private fun ActionSection(
    state: AccountScreenState,
    callback: (AccountScreenUIEvent) -> Unit
) = ClubBanners.ClubCard(
    state.clubCard,
    { callback(AccountScreenUIEvent.OnClubCardClick) },
    { callback(AccountScreenUIEvent.OnClubBenefitsClick) }
)
