/*
 * Loads the account menu page and maps each of its API discounts to a SelleVel.
 */
package app.account3

import app.network.api.AppConfigApi
import api.ConfigStore
import app.ui.product.toSelleVel
import com.valvotra.api.model.APISelleVel
import discount2.SelleVel

class AccountDiscountsLoader(
    private val configService: ConfigStore,
) {
    suspend fun loadAccountDiscounts(): List<SelleVel> {
        // Throws ClassCastException if the stored API value is not an AppConfigApi.
        val response = (configService.appConfigApi.value as AppConfigApi).getAccountMenuPage()
        return response.discounts.map(APISelleVel::toSelleVel)
    }
}
