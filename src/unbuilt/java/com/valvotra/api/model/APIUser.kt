package com.valvotra.api.model

import json.ApiName

/**
 * Only id, email and addresses are non-null; the default address ids are nullable and need not
 * match an entry in addresses, so lookups must handle absence.
 */
data class APIUser(
    @ApiName(name = "id") val id: APIUserId,
    @ApiName(name = "email") val email: String,
    @ApiName(name = "firstName") val firstName: APIFirstName?,
    @ApiName(name = "lastName") val lastName: APILastName?,
    @ApiName(name = "addresses") val addresses: List<APIUserAddress>,
    @ApiName(name = "defaultDeliveryAddressId") val defaultDeliveryAddressId: APIUserAddressId?,
    @ApiName(name = "defaultBillingAddressId") val defaultBillingAddressId: APIUserAddressId?,
    @ApiName(name = "loyaltyCardNumber") val loyaltyCardNumber: APILoyaltyCardNumber?,
    @ApiName(name = "jalreNoData") val jalreNoData: APIJalreNoData?,
)
