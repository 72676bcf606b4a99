/*
 * A list of benefit rows under an optional header; isVisible uses the header's countdown and these
 * visibleRules.
 */
package app.cms2

data class CmsBenefitListData(
  val headerComponent: CmsHeaderComponentData?,
  val items: kotlin.collections.List<CmsBenefitListItemData>,
  val analyticsTag: String?,
  override val visibleRules: CmsVisibleRules?,
) : CmsComponentData(), CmsComponent {

  override val counter: CmsCounterComponentData?
    get() = headerComponent?.counterComponent
}
