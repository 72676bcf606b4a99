/*
 * Carries only visibility rules; counter is always null, so only the date window decides
 * isVisible.
 */
package app.cms2

data class CmsEnableNotificationsBannerData(
  override val visibleRules: CmsVisibleRules?,
) : CmsComponentData(), CmsComponent {

  override val counter: CmsCounterComponentData?
    get() = null
}
