/*
 * An image grid written as a plain class with its own equals, hashCode and toString. isVisible
 * adds a minimum item count to the shared date checks.
 */
package app.cms2

class CmsSmallImageGridData(
  val headerComponent: CmsHeaderComponentData?,
  val items: ArrayList<CmsSmallImageGridItemData>,
  override val visibleRules: CmsVisibleRules?,
) : CmsComponentData(), CmsComponent {

  override val counter: CmsCounterComponentData?
    get() = headerComponent?.counterComponent

  /**
   * With fewer than three items the grid stays hidden even inside its date window; two items
   * always give false.
   */
  override fun isVisible(): Boolean {
    return super<CmsComponent>.isVisible() && items.size >= 3
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is CmsSmallImageGridData) {
      return false
    }
    return headerComponent == other.headerComponent &&
      items == other.items &&
      visibleRules == other.visibleRules
  }

  /**
   * Gives (h*31 + items hash) * 961 + rules hash, where h is the header hash or 0. It uses the
   * same three fields as equals, so equal objects hash alike.
   */
  override fun hashCode(): Int {
    val result = (headerComponent?.hashCode() ?: 0) * 31
    // the always-null analyticsTag contributes an extra factor of 31
    return (items.hashCode() + result) * 961 + (visibleRules?.hashCode() ?: 0)
  }

  /**
   * The analyticsTag entry is fixed text and is not read from any property.
   */
  override fun toString(): String {
    return "CmsSmallImageGridData(" +
      "headerComponent=$headerComponent, " +
      "items=$items, " +
      "analyticsTag=null, " +
      "visibleRules=$visibleRules)"
  }
}
