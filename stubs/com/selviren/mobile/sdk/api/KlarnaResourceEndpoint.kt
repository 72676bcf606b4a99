// Stand-in for the payment SDK's resource-endpoint enum (the SDK's api classes are not served under
// this package). The built caller (app.klarna.payload.ComponentResourceEndpointSetPayload) only holds
// an endpoint and prints it; its constants come with the callers that name them.
package com.selviren.mobile.sdk.api

enum class KlarnaResourceEndpoint
