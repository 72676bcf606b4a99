/*
 * Converts a generic login into af_login, whose single method entry carries the login method;
 * equality and hashing rest on that method string alone.
 */
package appsflyer

import app.analytics.stringParam
import analytics.event.GenericLoginEvent
import tracking.AppsFlyerEvent

class LoginEvent(event: GenericLoginEvent) : AppsFlyerEvent {
    private val method: String = event.method

    override val eventName get() = "af_login"
    override val params get() = listOfNotNull(stringParam("method", method)).toMap()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginEvent) return false

        if (method != other.method) return false

        return true
    }

    /**
     * With a single field, the hash is the method's own string hash.
     */
    override fun hashCode(): Int {
        return method.hashCode()
    }

    override fun toString(): String {
        return "AppsflyerLoginEvent(method=$method)"
    }
}
