/*
 * Account deletion view model that adds no logic beyond exposing its CompositeNavigator.
 */
package account.delete

import app.coroutine.BaseViewModel
import app.navigation6.CompositeNavigator

class AccountDeleteViewModel(
    val moduleNavigator: CompositeNavigator,
) : BaseViewModel()
