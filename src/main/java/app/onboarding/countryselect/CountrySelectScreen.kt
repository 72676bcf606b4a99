/*
 * Renders the country selection as a column with a top bar that has a back action, above the
 * country list. The list state is collected from the screen state flow, so each newly emitted
 * state recomposes the list. Taps go through an adapter that tracks them for analytics and turns
 * them into click intents.
 */
package app.onboarding.countryselect

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import app.button.TopBarStyle
import kotlinx.coroutines.flow.StateFlow
import pl.jaltavik.eobuwieapp.R

@Composable
fun CountrySelectScreen(
    screenStateFlow: StateFlow<OnboardingCountrySelectScreenState>,
    callback: (CountryListIntent) -> Unit,
    onBackPressed: () -> Unit
) {
    val state = screenStateFlow.collectAsState().value
    Column(
        modifier = Modifier.background(
            AppTheme.colorScheme.backgroundSurface,
            RectangleShape
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TopBar(onBackPressed = onBackPressed)
        CountryList(
            countryListState = state.countryListState,
            callback = remember(callback) {
                CountryListCallbackAdapter(callback)
            },
            loginButtonCallback = null,
            loginButtonPadding = null
        )
    }
}

@Composable
fun TopBar(
    onBackPressed: () -> Unit
) {
    // Basic-style top bar whose back button calls onBackPressed.
    TopBarWithActionButton(
        topBarStyle = TopBarStyle.BASIC,
        titleText = stringResource(R.string.onboarding_select_country_screen_topbar_title),
        backButtonCallback = onBackPressed
    )
}
