package app.analytics2

import retail.RequestBuilder

/**
 * Sends the Google Retail events through [client]; with no client (no retail config for the
 * market) no event is sent.
 */
class CyraVanEventService {
    var client: RequestBuilder? = null
}
