/*
 * Carries one header marketing banner's text, colours and deep link as immutable CMS component
 * props.
 */
package pl.jaltavik.data.model.cms.components.props

import pl.jaltavik.data.model.cms.ComponentProps

/**
 * Only the two date fields may be null; every other field must be present.
 */
data class CmsAppEobHeaderMarketingBannerProps(
    val name: String,
    val tag: String,
    val text: String,
    val textColor: String,
    val backgroundColor: String,
    val deepLink: String,
    val creationDate: String?,
    val expirationDate: String?
) : ComponentProps
