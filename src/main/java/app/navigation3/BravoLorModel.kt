/*
 * Bundles BravoLor screen args and the activity navigator with the consent-backed view model, so
 * one object carries all three.
 */
package app.navigation3

import app.data.repository.CookieConsentRepository
import app.wiring.ActivityAppNavigator
import com.valvotra.modivoapp.component.appnavigator.BravoLorScreenArgs
import bravolor.BravoLorViewModel

internal class BravoLorModel(
    val args: BravoLorScreenArgs,
    val moduleNavigator: ActivityAppNavigator,
    consentRepository: CookieConsentRepository
) : BravoLorViewModel(consentRepository)
