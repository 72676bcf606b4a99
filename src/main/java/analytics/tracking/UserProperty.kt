package analytics.tracking

/**
 * One user property as the tracker hands it to the gateway; a null value clears the property.
 */
data class UserProperty(val key: UserPropertyKey, val value: String?)
