package retail

/**
 * What the Google Retail user events are sent with: the [client] (endpoint and API key) and the
 * visitor, user and user-agent values, each read when a request is made.
 */
class RequestBuilder(
    val client: RetailClient,
    val getVisitorId: () -> String?,
    val getUserId: () -> String?,
    val getUserAgent: () -> String?,
)
