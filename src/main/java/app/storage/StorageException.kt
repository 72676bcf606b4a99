package app.storage

/**
 * A read or write of a local storage that failed; [storageName] names the storage.
 */
class StorageException(val storageName: String, cause: Throwable) : Exception(storageName, cause)
