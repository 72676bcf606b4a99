package appsflyer

import app.json2.AnalyticsEvent
import analytics.event.GenericSignUpEvent
import tracking.stringEntry

/**
 * acceptedAgreements is nullable and is passed through to stringEntry unchanged.
 */
data class AppsflyerSignUpEvent(
    val method: String,
    val acceptedAgreements: String?
) : AnalyticsEvent {

    override val eventName: String = "af_complete_registration"

    constructor(event: GenericSignUpEvent) : this(
        method = event.method,
        acceptedAgreements = event.acceptedAgreements
    )

    /**
     * accepted_agreement_labels is present only when its entry is not null, since listOfNotNull
     * filters null entries.
     */
    override fun getValues(): Map<String, Any> = listOfNotNull(
        stringEntry("af_registration_method", method),
        stringEntry("accepted_agreement_labels", acceptedAgreements)
    ).toMap()
}
