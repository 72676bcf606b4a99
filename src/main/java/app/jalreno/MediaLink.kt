package app.jalreno

import java.io.Serializable

abstract class MediaLink : Serializable {
    /**
     * Subclasses must return a URL, and the return type rules out null.
     */
    abstract val url: String
    companion object {
        // Only rejects a null value.
        @JvmStatic
        fun requireValue(value: String) {
        }
    }
}
