/*
 * Wraps one SessionStore, exposed as the currency banner's visibility state holder.
 */
package app.home3

import app.cms3.SessionStore

class CurrencyBannerStateHolder(
    val adoptedCurrencyBannerVisibilityStateHolder: SessionStore,
)
