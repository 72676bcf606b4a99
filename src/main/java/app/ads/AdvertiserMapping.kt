package app.ads

import ads.AdvertiserRequest
import advertiser.AdvertiserDetailsResponse
import com.valvotra.api.model.APIAdvertiserDetailsResponse
import com.valvotra.api.model.APIAdvertiserId

/** The API's advertiser id: the same string as the request's. */
fun AdvertiserRequest.toApiAdvertiserId() = APIAdvertiserId(value)

fun APIAdvertiserDetailsResponse.toCompanyDetails() =
    AdvertiserDetailsResponse(
        companyName = companyName,
        companyVatId = companyVatId
    )
