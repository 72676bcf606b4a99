/*
 * Feature state that holds the SponsorshipDetails of one clicked sponsored item.
 */
package app.listing

import sponsorship.SponsorshipDetails

data class OnSponsoredClicked(
    val sponsorshipDetails: SponsorshipDetails,
) :AbstractFeatureState()
