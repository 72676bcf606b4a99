package providers

/**
 * The id of this process's session; the Koin single that builds it sets a new random id.
 */
class SessionIdProvider {
    var sessionId: String? = null
}
