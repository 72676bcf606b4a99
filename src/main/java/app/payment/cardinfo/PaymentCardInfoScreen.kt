/*
 * Navigation screen on the card_info route that shows the card info page inside a themed
 * container; back finishes this screen.
 */
package app.payment.cardinfo

import app.navigation.Screen
import app.ui8.themedContainer
import yi.ThemeOption
import androidx.compose.runtime.Composable

class PaymentCardInfoScreen : Screen() {
    
    override val route = "card_info"
    
    @Composable
    override fun Content() {
        themedContainer(ThemeOption(true)) {
            CardInfoScreen(onBackPressed = { finish() })
        }
    }
}
