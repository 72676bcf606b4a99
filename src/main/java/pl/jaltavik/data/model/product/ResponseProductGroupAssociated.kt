/*
 * Holds one string value, nullable and defaulting to an empty string.
 */
package pl.jaltavik.data.model.product

data class ResponseProductGroupAssociated(val value: String? = "")
