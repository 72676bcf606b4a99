/*
 * Sends cookie consent to the marketing SDK's Client as account attributes: strictly necessary,
 * analytics and functional consent are always sent as true, and only marketing consent follows the
 * caller's flag.
 */
package app.analytics2

import app.navigation.destination.ProtocolNegotiator
import com.ixlera.sdk.client.Client
import com.ixlera.sdk.client.model.UpdateAccountBasicInformation
import com.ixlera.sdk.client.model.client.Attributes

class ConsentUpdater(val currentScreenHolder: ProtocolNegotiator) {

    companion object {

        @JvmStatic
        fun updateCookieConsent(optional: Boolean) {
            // Each attribute value is the string form of a Boolean, either true or false.
            Client.updateAccountBasicInformation(
                UpdateAccountBasicInformation().setAttributes(
                    Attributes()
                        .add("app_consent_to_strictly_necessary_cookies", true.toString())
                        .add("app_consent_to_app_analytics_cookies", true.toString())
                        .add("app_consent_to_app_functional_cookies", true.toString())
                        .add("app_consent_to_app_marketing_cookies", optional.toString())
                )
            ).execute(
                {

                },
                {

                }
            )
        }
    }
}
