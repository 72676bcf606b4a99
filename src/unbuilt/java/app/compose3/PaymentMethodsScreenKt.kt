/*
 * Draws the payment-method list: a toolbar, an optional notice banner, one selectable row per
 * method, and a link that opens an explanatory bottom sheet. The composables hold no screen state
 * of their own; they only render PaymentMethodsScreenState. Every user input, sheet event and
 * collected result becomes a PaymentMethodsAction sent through one callback, so all decisions sit
 * with whoever consumes the actions.
 */
package app.compose3

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import automation.automationTag
import banner.Banner
import banner.LocalBannerStyles
import bottomsheet.AppBottomSheet
import bottomsheet.SheetPosition
import bottomsheet.rememberAppSheetState
import buttons.AppButton
import buttonstyles.LocalButtonStyles
import com.valvotra.thesign.resources.Image
import com.valvotra.thesign.resources.Label
import icons.LocalIcons
import labels.asLabel
import paymentmethod.PaymentMethodType
import paymentnotice.DismissedNotice
import paymentnotice.NoNotice
import paymentnotice.PaymentMethodRequired
import paymentnotice.PaymentMethodsNotice
import paymentstate.PaymentMethodsAction
import app.theme6.PaymentMethodsScreenState
import pl.jaltavik.eobuwieapp.R
import price.PriceFormat
import results.CollectResults
import selection.LocalSelectableRowStyles
import selection.SelectableRow
import app.ui.spacer.VerticalSpacer
import surfaces.StyledBackground
import surfacestyle.BackgroundStyle
import theme.DesignTheme
import toolbar.Toolbar

/**
 * Only PaymentMethodRequired draws anything: a warning banner whose description embeds the notice
 * amount, formatted with PriceFormat.Default.
 */
@Composable
fun NoticeBanner(notice: PaymentMethodsNotice) {
    when (notice) {
        is PaymentMethodRequired -> {
            val style = LocalBannerStyles.current.warning()
            val title = Label.of(R.string.checkout_payment_method_required_title).resolve()
            Banner(
                style = style,
                text = Label.of(
                    R.string.checkout_payment_method_required_description,
                    notice.amount.format(PriceFormat.Default, true),
                ).resolve(),
                icon = LocalIcons.current.warning,
                title = title,
            )
        }
        // Absent and dismissed notices share the empty branch, so dismissing a notice removes the
        // banner without any layout of its own.
        NoNotice, DismissedNotice -> {}
    }
}

@Composable
fun PaymentMethodsScreenContent(
    screenState: PaymentMethodsScreenState,
    callback: (PaymentMethodsAction) -> Unit,
    onBackPressed: () -> Unit
) {
    val background = BackgroundStyle(true)
    val bottomSheet = screenState.bottomSheet
    // remember has no keys, so the starting position is fixed on first composition. A sheet
    // already in the state opens expanded, and later changes to bottomSheet do not alter this
    // value.
    val initialValue = remember {
        if (bottomSheet != null) {
            SheetPosition.Expanded
        } else SheetPosition.Hidden
    }
    val sheetState = rememberAppSheetState(initialValue)

    StyledBackground(style = background) {
        PaymentMethodsContent(
            screenState = screenState,
            callback = callback,
            onBackPressed = onBackPressed
        )
    }
    // The sheet container uses the same colour as the screen background, so the two match.
    val containerColor = background.color()
    // Sheet events map to three actions: a dismiss request sends DismissSheet, a finished hide
    // sends SheetHidden, and the close button inside sends CloseSheet.
    AppBottomSheet(
        sheet = bottomSheet,
        sheetState = sheetState,
        onDismissRequest = {
            callback(PaymentMethodsAction.DismissSheet)
        },
        onHidden = {
            callback(PaymentMethodsAction.SheetHidden)
        },
        containerColor = containerColor,
        content = {
            UnavailableMethodInfo(onClose = { callback(PaymentMethodsAction.CloseSheet) })
        },
    )
    // While the sheet is showing, system back closes it instead of leaving. Once it is hidden the
    // handler is disabled and back falls through to whatever handling sits outside this
    // composable.
    BackHandler(enabled = sheetState.currentValue != SheetPosition.Hidden) {
        callback(PaymentMethodsAction.CloseSheet)
    }
}

@Composable
fun PaymentMethodsContent(
    screenState: PaymentMethodsScreenState,
    callback: (PaymentMethodsAction) -> Unit,
    onBackPressed: () -> Unit
) {
    Column(modifier = Modifier.fillMaxSize()) {
        Toolbar(
            title = stringResource(R.string.payment_methods_screen_title),
            navigationIcon = LocalIcons.current.arrowBack,
            onNavigationClick = onBackPressed,
            testTag = "paymentMethodsScreenTitle",
        )
        // The banner sits inside the scrolling column, so it scrolls away with the rows rather
        // than staying pinned.
        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
            screenState.notice?.let { NoticeBanner(it) }
            screenState.paymentMethods.forEach { item ->
                val method = item.method
                val icon = method.icon
                val isAvailable = method.isAvailable
                // Each row is tagged with its method type code so UI automation can find a
                // specific method.
                val modifier = Modifier.automationTag(method.type.code)
                val style = if (isAvailable) {
                    LocalSelectableRowStyles.current.enabled()
                } else {
                    LocalSelectableRowStyles.current.disabled()
                }
                val label = method.name.asLabel()
                // The icon URL is picked during composition, so switching the system theme
                // recomposes the row with the other variant.
                val iconUrl = if (isSystemInDarkTheme()) icon.darkUrl else icon.lightUrl
                val image = Image.AsyncImage(url = iconUrl)
                val isSelected = item.isSelected
                // Unavailable methods are never clickable; a selected one only for card and Klarna.
                val onClick = if (
                    (!isSelected || method.type == PaymentMethodType.CARD || method.type == PaymentMethodType.KLARNA) &&
                    isAvailable
                ) {
                    { callback(PaymentMethodsAction.MethodSelected(item)) }
                } else null
                // For example, an available, selected method whose type is neither CARD nor KLARNA
                // gets a null onClick. An unavailable method gets null whether or not it is
                // selected.
                SelectableRow(
                    style = style,
                    selected = isSelected,
                    label = label,
                    modifier = modifier,
                    onClick = onClick,
                    image = image,
                )
            }
            // The link only appears when the state flag asks for it. Tapping it sends
            // ShowUnavailableMethodInfo rather than opening the sheet directly.
            if (screenState.showUnavailableInfo) {
                UnavailableMethodLabel(
                    onClick = { callback(PaymentMethodsAction.ShowUnavailableMethodInfo) }
                )
            }
        }
    }
    // Results delivered here are forwarded through the same callback, so they reach the view model
    // exactly like user actions.
    CollectResults { callback(it) }
}

/**
 * Renders a centred, link-styled line. clickable comes after padding, so the padding around the
 * text is not part of the tap area.
 */
@Composable
fun UnavailableMethodLabel(
    onClick: () -> Unit
) {
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = DesignTheme.spacings.large,
                end = DesignTheme.spacings.large,
                top = DesignTheme.spacings.large,
                bottom = DesignTheme.spacings.medium,
            )
            .clickable { onClick() },
        text = stringResource(R.string.payment_methods_screen_why_method_is_unavailable_label),
        style = DesignTheme.typography.link.regular,
        color = DesignTheme.colors.content.primary,
        textAlign = TextAlign.Center,
    )
}

/**
 * Body of the bottom sheet: an explanatory paragraph, then a primary close button that calls
 * onClose.
 */
@Composable
fun UnavailableMethodInfo(
    onClose: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = DesignTheme.spacings.large,
                end = DesignTheme.spacings.large,
                top = DesignTheme.spacings.large,
                bottom = DesignTheme.spacings.medium,
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // fillMaxWidth with align(Start) overrides the column's centring, so the paragraph reads
        // left-aligned while the button stays centred.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Start),
            text = stringResource(R.string.payment_methods_screen_why_method_is_unavailable_description),
            style = DesignTheme.typography.body,
            color = DesignTheme.colors.content.primary,
            textAlign = TextAlign.Start,
        )
        VerticalSpacer(DesignTheme.spacings.medium)
        AppButton(
            style = LocalButtonStyles.current.primary.medium(),
            text = stringResource(R.string.payment_methods_screen_why_method_is_unavailable_dialog_close_button_text),
            onClick = onClose,
        )
        // The extra-large trailing spacer leaves more room below the button than the padding
        // leaves above the content.
        VerticalSpacer(DesignTheme.spacings.extraLarge)
    }
}
