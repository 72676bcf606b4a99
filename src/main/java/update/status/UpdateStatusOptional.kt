package update.status

/** A newer version is available; the update screen offers it. */
data object UpdateStatusOptional : SerializableBase()
