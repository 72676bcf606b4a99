/*
 * Holds a CMS photo box's text, image and link fields, and CmsStyle values for its text and box
 * colour.
 */
package pl.jaltavik.data.model.cms.components.props

import com.squareup.moshi.Json
import pl.jaltavik.data.model.cms.CmsStyle
import pl.jaltavik.data.model.cms.ComponentProps

data class CmsAppEobBoxPhotoProps(
    val text: String,
    val colorText: CmsStyle,
    val image: String,
    val deepLinkSku: String,
    val defaultValue: String,
    val idIxlera: String,
    val landingPage: String,
    @Json(name = "webview") val webView: String,
    val boxColor: CmsStyle
) : ComponentProps
