/*
 * Holds the settings of a CMS text component as ComponentProps, mixing required fields with
 * nullable ones.
 */
package pl.jaltavik.data.model.cms.components.props

import pl.jaltavik.data.model.cms.ComponentProps

/**
 * The first seven fields are non-null, so they must be supplied, while the counter dates stay
 * unparsed Strings.
 */
data class CmsAppEobTextProps(
        val priority: String,
        val tag: String,
        val firstText: String,
        val secondText: String,
        val women: Boolean,
        val men: Boolean,
        val child: Boolean,
        val textColor: String?,
        val backgroundColor: String?,
        val regulationsText: String?,
        val regulationsPdf: String?,
        val counterStartDate: String?,
        val counterEndDate: String?,
        val image: String?
) : ComponentProps
