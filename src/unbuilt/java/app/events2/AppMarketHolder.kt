package app.events2

import sh.AppMarketProvider

/**
 * Holds the market provider without exposing it.
 */
class AppMarketHolder(private val appMarketProvider: AppMarketProvider)
