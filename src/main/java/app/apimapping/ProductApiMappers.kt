/*
 * Maps between the app's and the API's models: a user's agreement answer goes out as an API
 * agreement, and the API's size hint comes back as the app's size info type, or null.
 */
package app.apimapping

import app.base.SizeInfoType
import app.user.UserInputAgreement
import com.valvotra.api.model.APIAgreementId
import com.valvotra.api.model.APIProductSizeVariantsInfoType
import com.valvotra.api.model.APIUserInputAgreement

/**
 * Copies the agreement id's string and the user's answer, whether accepted or not.
 */
fun UserInputAgreement.toAPIUserInputAgreement(): APIUserInputAgreement =
    APIUserInputAgreement(APIAgreementId(agreementId.value), isAccepted)

/** A size hint this version does not know gives none. */
fun APIProductSizeVariantsInfoType.toProductSizeVariantsInfoType(): SizeInfoType? = when (this) {
    APIProductSizeVariantsInfoType.UNDERSIZED -> SizeInfoType.TOO_SMALL
    APIProductSizeVariantsInfoType.OVERSIZED -> SizeInfoType.TOO_BIG
    APIProductSizeVariantsInfoType.UNKNOWN_TYPE -> null
}
