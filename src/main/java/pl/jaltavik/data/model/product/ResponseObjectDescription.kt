/*
 * Wraps a single description value map as a ResponseDescription subtype.
 */
package pl.jaltavik.data.model.product

data class ResponseObjectDescription(val value: ResponseDescriptionValueMap) : ResponseDescription()
