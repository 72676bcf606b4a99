/*
 * Describes a banner with an icon, header, description and a button that has its own text and
 * background colours, plus an analytics tag.
 */
package app.cms2

import app.address.Deeplink
import app.color.Color2
import app.media2.ThemeMediaImageItem

internal data class CmsMessageIconBannerData(
    val icon: ThemeMediaImageItem?,
    val header: String?,
    val description: String?,
    val buttonText: String?,
    val deeplink: Deeplink?,
    val contentColor: Color2?,
    val backgroundColor: Color2?,
    val buttonTextColor: Color2?,
    val buttonBackgroundColor: Color2?,
    val analyticsTag: String?,
    override val visibleRules: CmsVisibleRules?
) : BaseModel2(), CmsComponent {
    /**
     * Always null, so this banner never reports a counter, unlike the bar and menu list.
     */
    override val counter: CmsCounterComponentData?
        get() = null
}
