package applocale

import providers.AppMarketProvider

/**
 * Where the app language is read from when none is given: the selected market.
 */
class ApiConfigSource(val marketSource: AppMarketProvider)
