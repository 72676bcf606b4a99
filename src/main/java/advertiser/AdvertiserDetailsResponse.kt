/*
 * Immutable holder of an advertiser's company name and VAT identifier.
 */
package advertiser

data class AdvertiserDetailsResponse(
    val companyName: String,
    val companyVatId: String
)
