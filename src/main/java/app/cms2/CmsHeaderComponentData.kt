package app.cms2

import app.address.Deeplink
import app.color.Color2
import app.media2.ThemeMediaImageItem

/**
 * Data class, so equals, hashCode and copy cover every constructor property, including
 * counterComponent and the private analyticsTag; two headers differing only in analytics tag are
 * unequal.
 */
data class CmsHeaderComponentData(
    val header: String,
    val subheader: String?,
    val message: String?,
    val icon: ThemeMediaImageItem?,
    val contentColor: Color2?,
    val backgroundColor: Color2?,
    val promoCode: String?,
    val showMoreDeeplink: Deeplink?,
    val counterComponent: CmsCounterComponentData?,
    val forceThemeData: ForceThemeData?,
    private val analyticsTag: String?,
    override val visibleRules: CmsVisibleRules?,
    val hyperlinkDeeplink: Deeplink?,
    val hyperlinkText: String?,
    val headerDeeplink: Deeplink?,
    val subheaderDeeplink: Deeplink?,
    val buttonText: String?,
    val buttonDeeplink: Deeplink?
) : BaseModel2(), CmsComponent {

    /**
     * Exposes the counter; carousels and grids that embed this header delegate their own counter
     * here.
     */
    override val counter: CmsCounterComponentData?
        get() = counterComponent
}
