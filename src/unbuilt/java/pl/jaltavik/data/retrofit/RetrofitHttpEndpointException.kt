package pl.jaltavik.data.retrofit

import com.ixlera.sdk.Ps0

/**
 * Carries the given events list unchanged to the Ps0 base class.
 */
class RetrofitHttpEndpointException(events: List<*>) : Ps0(events)
