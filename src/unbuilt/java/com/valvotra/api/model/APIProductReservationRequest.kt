package com.valvotra.api.model

import json.ApiField

/**
 * Sizes is a list, so one request can reserve several sizes of a product at a single store; all
 * contact fields are required.
 */
data class APIProductReservationRequest(
    @ApiField(name = "id") val id: APIProductId,
    @ApiField(name = "sizes") val sizes: List<APIProductSize>,
    @ApiField(name = "storeId") val storeId: APIStoreId,
    @ApiField(name = "firstName") val firstName: APIFirstName,
    @ApiField(name = "lastName") val lastName: APILastName,
    @ApiField(name = "phoneNumber") val phoneNumber: APIPhoneNumber,
    @ApiField(name = "email") val email: APIEmail,
)
