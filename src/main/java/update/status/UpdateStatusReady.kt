package update.status

/**
 * No app update is needed: the update screen applies the new configuration, then goes on to its
 * destination.
 */
data object UpdateStatusReady : SerializableBase()
