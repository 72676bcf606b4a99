package result

/**
 * Whether an external app can take a URL, as payload2.ExternalAppPayload reports it: only its value string is read.
 */
interface AppAvailability {
    val value: String
}
