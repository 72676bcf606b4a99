package update.status

/** The installed version is below the minimum: the app has to be updated from the store. */
data object UpdateStatusForced : SerializableBase()
