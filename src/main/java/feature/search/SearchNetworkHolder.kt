package feature.search

import feature.search.network.SearchNetwork

/**
 * Wraps the search network so it can be passed around as one value.
 */
class SearchNetworkHolder(val searchNetwork: SearchNetwork)
