/*
 * Wraps a CMS intent as a HomeIntent, so home intent handlers can receive it.
 */
package app.home

import app.carousel.CartItem as CmsIntent

data class CallCmsIntent(val cmsIntent: CmsIntent) : HomeIntent
