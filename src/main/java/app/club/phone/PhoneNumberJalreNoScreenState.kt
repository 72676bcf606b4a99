/*
 * Immutable state for a club-joining phone number screen, holding labels, the number field,
 * benefit rows and terms link; prefix, image and snackbar default to null and loading to false.
 */
package app.club.phone

import app.phone.PhoneNumberField
import snackbar.SnackbarState
import com.valvotra.thesign.resources.Label

data class PhoneNumberJalreNoScreenState(
    val title: Label,
    val buttonText: Label,
    val countryPhonePrefix: String? = null,
    val phoneNumberField: PhoneNumberField,
    val imageUrl: String? = null,
    val benefitsTitle: Label,
    val benefits: List<BenefitEntry>,
    val termsAndConditions: Label,
    val termsAndConditionsLink: Label,
    val termsAndConditionsLinkText: Label,
    val skipScreenText: Label,
    val isJoinClubLoading: Boolean = false,
    val snackbarState: SnackbarState? = null,
)
