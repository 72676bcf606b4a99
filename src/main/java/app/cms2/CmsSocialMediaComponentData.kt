/*
 * Per-network disable flags, each nullable, plus visibility rules; counter is always null, so only
 * the date window decides isVisible.
 */
package app.cms2

data class CmsSocialMediaComponentData(
  val disableFacebook: Boolean?,
  val disableYoutube: Boolean?,
  val disableInstagram: Boolean?,
  val disableTikTok: Boolean?,
  override val visibleRules: CmsVisibleRules?,
) : CmsComponentData(), CmsComponent {

  override val counter: CmsCounterComponentData?
    get() = null
}
