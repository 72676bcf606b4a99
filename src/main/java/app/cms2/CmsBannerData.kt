/*
 * Holds one CMS banner with its media, optional deeplink, header and sponsorship fields; isVisible
 * comes from CmsComponent.
 */
package app.cms2

import app.address.Deeplink
import app.jalreno.MediaLink
import sponsorship.SponsorshipDetails

data class CmsBannerData(
  val position: Int,
  val headerComponent: CmsHeaderComponentData?,
  val bannerMediaLink: MediaLink,
  val deeplink: Deeplink?,
  val analyticsTag: String?,
  override val visibleRules: CmsVisibleRules?,
  val isSponsored: Boolean,
  val sponsorshipDetails: SponsorshipDetails?,
) : CmsComponentData(), CmsComponent {

  /**
   * With no header this is null, so isVisible checks only visibleRules.
   */
  override val counter: CmsCounterComponentData?
    get() = headerComponent?.counterComponent
}
