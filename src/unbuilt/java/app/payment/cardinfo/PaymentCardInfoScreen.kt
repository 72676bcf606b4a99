package app.payment.cardinfo

import app.navigation.Screen
import app.theme.ValvotraTheme
import app.theme.settings.ThemeSettings
import androidx.compose.runtime.Composable

/**
 * Screen for the "card_info" route, shown inside a themed container.
 */
class PaymentCardInfoScreen : Screen() {
    
    override val route = "card_info"
    
    @Composable
    override fun Content() {
        ValvotraTheme(ThemeSettings(true)) {
            // Back press leaves this screen through navigation.
            CardInfoScreen(onBackPressed = { navigateBack() })
        }
    }
}
