/*
 * Holds a CMS photos box's two texts and its women, men and child flags.
 */
package pl.jaltavik.data.model.cms.components.props

import pl.jaltavik.data.model.cms.ComponentProps

data class CmsAppEobBoxPhotosProps(
    val smallText: String,
    val largeText: String,
    val women: Boolean,
    val men: Boolean,
    val child: Boolean
): ComponentProps
