/*
 * Wraps a two-level string-keyed map of description values as a ResponseDescription subtype.
 */
package pl.jaltavik.data.model.product

data class ResponseMapOfMapsDescription(val value: Map<String, Map<String, ResponseDescriptionValueMap>>) : ResponseDescription()
