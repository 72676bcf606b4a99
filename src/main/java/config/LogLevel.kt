package config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * How much the SDK's analytics send, as the configuration names it: nothing, errors only, info
 * and errors, or everything.
 */
@Serializable
enum class LogLevel {
    @SerialName("off")
    OFF,

    @SerialName("error")
    ERROR,

    @SerialName("info")
    INFO,

    @SerialName("all")
    DEBUG,
}
