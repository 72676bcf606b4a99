package app.jalreno

import java.io.Serializable

abstract class MediaLink : Serializable {
    /**
     * Subclasses must return a URL, and the return type rules out null.
     */
    abstract fun getUrl(): String
    companion object {
        // Only rejects a null value.
        @JvmStatic
        fun requireValue(value: String) {
        }
    }
}
