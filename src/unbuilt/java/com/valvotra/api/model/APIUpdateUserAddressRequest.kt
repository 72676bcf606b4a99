package com.valvotra.api.model

import json.ApiName

/**
 * Update reuses the create-address shape, nested under the "address" key.
 */
data class APIUpdateUserAddressRequest(
    @ApiName(name = "address") val address: APICreateUserAddress
)
