/*
 * Ranks who set the log level; SDK is the only value.
 */
package logging2

internal enum class LogModifier {
    SDK
}
