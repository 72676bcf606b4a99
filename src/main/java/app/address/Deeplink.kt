/*
 * Serializable wrapper around one raw link string, produced by DeeplinkBuilder and resolved by
 * DeeplinkParser.
 */
package app.address

import java.io.Serializable

data class Deeplink(val value: String) : Serializable
