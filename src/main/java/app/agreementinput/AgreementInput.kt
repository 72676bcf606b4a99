package app.agreementinput

import app.user.AcceptedAgreementId
import com.valvotra.api.model.APIAgreementId
import com.valvotra.api.model.APIUserInputAgreement

/** An agreement the user ticked goes out as accepted. */
fun AcceptedAgreementId.toApiAgreement(): APIUserInputAgreement = APIUserInputAgreement(APIAgreementId(value), true)
