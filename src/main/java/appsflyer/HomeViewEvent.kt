/*
 * Reports a home view as home_view with an empty parameter map; the wrapped generic event is not
 * read.
 */
package appsflyer

import analytics.event.GenericHomeViewEvent
import tracking.AppsFlyerEvent

class HomeViewEvent(event: GenericHomeViewEvent) : AppsFlyerEvent {
    /**
     * Unit is a singleton, so every HomeViewEvent equals every other one and all of them share one
     * hash code.
     */
    private val _doNotUse =  Unit

    override val eventName = "home_view"
    override val params: Map<String, Any> get() = emptyMap()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomeViewEvent) return false

        if (_doNotUse != other._doNotUse) return false

        return true
    }

    override fun hashCode(): Int {
        return _doNotUse.hashCode()
    }

    override fun toString(): String {
        return "AppsflyerHomeViewEvent(_doNotUse=$_doNotUse)"
    }
}
