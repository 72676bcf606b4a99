/*
 * Wraps the tag string that the tagged log calls hand to each sink.
 */
package app.logging

data class LogTag(val tag: String)
