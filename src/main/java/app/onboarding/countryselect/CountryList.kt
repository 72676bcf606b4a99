/*
 * Compose pieces for the country selection screen: a scrolling list of markets with one
 * radio-button row per market, an optional login button after the rows, a top bar with back
 * navigation, and a theme accessor for the surface colour. A tap on a row and a tap on its radio
 * button both hand that row's data to the same callback.
 */
package app.onboarding.countryselect

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.button.TopBarStyle
import app.button.TopBarWithTitle
import app.country.CountryListState
import market.CellCountryData
import pl.jaltavik.eobuwieapp.R

/** The screen's colours, read from the Material theme. */
object AppTheme {
    /**
     * The getter is composable, so it reads the current Material theme at each access and works
     * only inside composition.
     */
    val colorScheme: ColorScheme
        @Composable get() = ColorScheme(MaterialTheme.colorScheme.surface)

    class ColorScheme(val backgroundSurface: Color)
}

/** The markets, one row each with the selected one marked; a tap hands the row to [callback]. */
@Composable
fun CountryList(
    countryListState: CountryListState,
    callback: (CellCountryData) -> Unit,
    loginButtonCallback: (() -> Unit)?,
    loginButtonPadding: PaddingValues?,
) {
    LazyColumn {
        items(countryListState.items) { item ->
            Row(
                Modifier.fillMaxWidth().clickable { callback(item) }.padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(item.marketDetails.name, Modifier.weight(1f))
                RadioButton(selected = item.isSelected, onClick = { callback(item) })
            }
            // A divider goes under each row whose isLastElement is false, so with three markets
            // where only the last is flagged, the first two get one.
            if (!item.isLastElement) HorizontalDivider()
        }
        // The login button is added as the list's last item only when a callback is given; a null
        // padding means no padding.
        if (loginButtonCallback != null) {
            item {
                TextButton(loginButtonCallback, Modifier.padding(loginButtonPadding ?: PaddingValues())) {
                    Text(stringResource(R.string.fullscreen_error_action_login))
                }
            }
        }
    }
}

/** The top bar with a back button and a title. */
@Composable
fun TopBarWithActionButton(topBarStyle: TopBarStyle, titleText: String, backButtonCallback: () -> Unit) {
    TopBarWithTitle(null, titleText, backButtonCallback, null, false, null, null)
}
