/*
 * Describes a menu list: an optional header above its items, plus visibility rules.
 */
package app.cms2

internal data class CmsMenuListData(
    val headerComponent: CmsHeaderComponentData?,
    val items: List<CmsMenuListItemData>,
    override val visibleRules: CmsVisibleRules?
) : BaseModel2(), CmsComponent {
    /**
     * Null whenever the header is absent or has no counter.
     */
    override val counter: CmsCounterComponentData?
        get() = headerComponent?.counterComponent
}
