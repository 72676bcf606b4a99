// Stand-in for the payment SDK's logging-level enum (the SDK's api classes are not served under this
// package). The built callers (payload2.IntegrationPayload) only hold a level and print it; its
// constants come with the callers that name them.
package com.selviren.mobile.sdk.api

enum class KlarnaLoggingLevel
