/*
 * Holds the text, colours, optional counter and link for a marketing bar component, whose close
 * button is hidden by default.
 */
package app.cms2

import app.address.Deeplink
import app.color.Color2

data class CmsMarketingBarData(
    val title: String,
    val counterComponent: CmsCounterComponentData?,
    val deeplink: Deeplink?,
    val titleColor: Color2?,
    val backgroundColor: Color2?,
    val hideCloseButton: Boolean = true,
    val analyticsTag: String?,
    override val visibleRules: CmsVisibleRules? = null
) : BaseModel2(), CmsComponent {
    /**
     * Passes the bar's own counter through the shared component contract unchanged.
     */
    override val counter: CmsCounterComponentData?
        get() = counterComponent
}
