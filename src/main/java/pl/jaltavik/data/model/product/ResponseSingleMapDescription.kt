/*
 * Holds a description whose value is a map of strings.
 */
package pl.jaltavik.data.model.product

data class ResponseSingleMapDescription(val value: Map<String, String>) : ResponseDescription()
