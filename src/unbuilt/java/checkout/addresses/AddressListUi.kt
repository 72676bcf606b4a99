/*
 * Draws the checkout address list screen in Compose: a top bar, one radio row per address and an
 * "add new address" button. AddressListScreen wraps AddressListContent and can draw
 * OverlayDivider, a loading overlay, on top of it. The composables hold no state besides scroll
 * position. Every user action and every result from observeResult goes out through the single
 * callback as an AddressesListEvent, so the caller decides what changes next.
 */
package checkout.addresses

import addresslist.AddressesListEvent
import welrevo.WelreVoListScreenState
import app.user.CompanyAddress
import app.user.PersonalAddress
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.ui.button.Button
import button.ButtonState
import buttontheme.LocalButtonStyles
import com.valvotra.thesign.resources.Image
import com.valvotra.thesign.resources.Label
import composeutils.observeResult
import composeutils.stringResource
import labels.labelOf
import listitem.ListItem
import listitem.ListItemType
import listitem.LocalListItemColors
import loading.LoadingIndicator
import modifiers.noRippleClickable
import pl.jaltavik.eobuwieapp.R
import theme.LocalIcons
import theme.LocalTheme
import topbar.TopBar
import app.button.TopBarStyle
import topbar.TopBarTitleType

/**
 * Builds the screen purely from state, so a new state with a changed selection or address list
 * recomposes it.
 */
@Composable
fun AddressListContent(
    state: WelreVoListScreenState,
    callback: (AddressesListEvent) -> Unit,
    onBackPressed: () -> Unit
) {
    Column(modifier = Modifier.fillMaxSize()) {
        // The title depends on which kind of addresses the list shows
        val text = when (state.addressType.ordinal) {
            // The title is chosen by the enum's ordinal, so it depends on the declaration order of
            // addressType's constants. Reordering them would swap the titles, and a fourth
            // constant would throw during composition.
            0 -> Label.fromResource(R.string.checkout_addresses_list_screen_shipping_title)
            1 -> Label.fromResource(R.string.checkout_addresses_list_screen_billing_title)
            2 -> Label.fromResource(R.string.checkout_addresses_list_screen_both_title)
            else -> throw NoWhenBranchMatchedException()
        }.resolve()
        TopBar(
            text = text,
            style = TopBarStyle.BASIC,
            titleType = TopBarTitleType.TITLE_TEXT,
            onBackPressed = onBackPressed
        )
        // Only the rows and the button scroll, while the TopBar above stays fixed.
        Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            state.addresses.forEach { addressItem ->
                val colors = LocalListItemColors.current.colors()
                // Passed to companyDetails so company rows can label the VAT number.
                val vatIdLabel = stringResource(R.string.address_form_scene_company_nip_placeholder)
                // The when is used as an expression without an else, so the compiler requires
                // these two branches to cover every address type. A company row shows its company
                // details in place of the address line.
                val details = when (val address = addressItem.address) {
                    is PersonalAddress ->
                        address.data.contact.nameLine() + "\n" + address.data.contact.addressLine()
                    is CompanyAddress ->
                        address.data.contact.nameLine() + "\n" + address.data.companyDetails(vatIdLabel)
                }
                ListItem(
                    colors = colors,
                    type = ListItemType.Radio,
                    isSelected = addressItem.isSelected,
                    text = labelOf(details),
                    onClick = if (!addressItem.isSelected) {
                        { callback(AddressesListEvent.AddressSelected(addressItem)) }
                    } else {
                        null
                    },
                    trailingIcon = Image.ResourceImage(LocalIcons.current.edit().resId, null),
                    onTrailingIconClick = { callback(AddressesListEvent.EditAddressClicked(addressItem)) },
                    enabled = true,
                    showDivider = false
                )
            }
            // Placed after the loop inside the scrolling column, so the button always comes right
            // after the last address.
            val theme = LocalTheme.current
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = theme.spacing.medium, vertical = theme.spacing.small)
            ) {
                Button(
                    style = LocalButtonStyles.current.primary,
                    text = stringResource(R.string.checkout_addresses_list_screen_add_new_address_button_label),
                    onClick = { callback(AddressesListEvent.AddNewAddressClicked) },
                    modifier = Modifier.fillMaxWidth(),
                    state = ButtonState.ACTIVE
                )
            }
        }
    }
}

@Composable
fun AddressListScreen(
    screenState: WelreVoListScreenState,
    isOverlayShown: Boolean,
    callback: (AddressesListEvent) -> Unit,
    onBackPressed: () -> Unit
) {
    // Box draws later children on top, so the overlay covers the content.
    Box(modifier = Modifier.fillMaxSize()) {
        AddressListContent(screenState, callback, onBackPressed)
        if (isOverlayShown) {
            OverlayDivider()
        }
    }
    // Each value that observeResult delivers is wrapped in ResultReceived and handed to the same
    // callback as the UI events.
    observeResult { callback(AddressesListEvent.ResultReceived(it)) }
}

@Composable
fun OverlayDivider() {
    val theme = LocalTheme.current
    // The overlay fills the screen with the background at 80% opacity and centres a loading
    // indicator. The empty click handler is remembered, so each recomposition passes the same
    // lambda.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(theme.colors.background.copy(alpha = 0.8f), RectangleShape)
            // Takes the clicks so the content below the overlay does not receive them
            .noRippleClickable(remember { {} }),
        contentAlignment = Alignment.Center
    ) {
        LoadingIndicator(color = theme.colors.primary)
    }
}
