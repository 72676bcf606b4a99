package app.favorites

import app.carousel.CmsIntent

/**
 * Wraps a CMS intent so it can travel as a ShareEvent.
 */
data class CallCmsIntent(
    val cmsIntent: CmsIntent,
) : ShareEvent
