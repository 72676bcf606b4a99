/*
 * Wraps a cart item raised by the CMS list as a page intent.
 */
package app.cmspage

import app.carousel.CartItem

data class CallCmsIntent(val cmsIntent: CartItem) : CmsPageIntent
