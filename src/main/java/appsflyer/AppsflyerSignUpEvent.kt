/*
 * Converts a generic sign-up event into an AppsFlyer registration event by copying the sign-up
 * method and agreement labels. They are exposed as af_registration_method and
 * accepted_agreement_labels. The params map is rebuilt on each read, and any null helper results
 * are dropped.
 */
package appsflyer

import app.analytics.stringParam
import tracking.AppsFlyerEvent
import analytics.event.GenericSignUpEvent

/**
 * acceptedAgreements is nullable and is passed through to stringParam unchanged.
 */
data class AppsflyerSignUpEvent(
    val method: String,
    val acceptedAgreements: String?
) : AppsFlyerEvent {

    override val eventName: String = "af_complete_registration"

    constructor(event: GenericSignUpEvent) : this(
        method = event.method,
        acceptedAgreements = event.acceptedAgreements
    )

    override val params: Map<String, Any> get() = listOfNotNull(
        stringParam("af_registration_method", method),
        stringParam("accepted_agreement_labels", acceptedAgreements)
    ).toMap()
}
