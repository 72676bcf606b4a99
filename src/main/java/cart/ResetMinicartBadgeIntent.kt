package cart

import homefeed.sections.SectionIntent

/**
 * Asks the cart component to refresh the mini-cart badge quantity.
 */
object ResetMinicartBadgeIntent : SectionIntent()
