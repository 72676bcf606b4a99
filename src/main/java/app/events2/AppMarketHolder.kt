/*
 * Keeps an AppMarketProvider as a private constructor property and declares no other members.
 */
package app.events2

import providers.AppMarketProvider

class AppMarketHolder(private val appMarketProvider: AppMarketProvider)
