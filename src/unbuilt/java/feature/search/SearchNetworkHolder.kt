package feature.search

import app.net.SearchNetwork

/**
 * Wraps the search network so it can be passed around as one value.
 */
class SearchNetworkHolder(val searchNetwork: SearchNetwork)
