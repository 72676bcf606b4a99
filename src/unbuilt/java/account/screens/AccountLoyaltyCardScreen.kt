/*
 * A navigation screen that shows a loyalty card for the card number in its navigation args. The
 * screen closes when the shown card content calls back.
 */
package account.screens

import androidx.compose.runtime.Composable

import app.navigation.Screen

import app.navigation.args.screenArgs as navArg
import app.navigation.args.withArgs

import app.product.AddressSource

import com.valvotra.modivoapp.feature.account.loyalty.AccountLoyaltyCardArgs

class AccountLoyaltyCardScreen : Screen() {

    override val route = "account_loyalty_card"

    /**
     * Filled from the args that newInstance attaches.
     */
    private val args by navArg<AccountLoyaltyCardArgs>()

    private val addressSource = AddressSource.Account

    @Composable
    override fun Content() {
        // Only the card number is taken from the args, and the callback calls finish().
        LoyaltyCardScreen(args.loyaltyCardNumber) { finish() }
    }

    companion object {
        /**
         * Builds the screen and attaches the given args to it.
         */
        fun newInstance(args: AccountLoyaltyCardArgs): AccountLoyaltyCardScreen = AccountLoyaltyCardScreen().withArgs(args)
    }
}
