/*
 * Carries a text and a list of text chunks together as one immutable value.
 */
package app.checkout.form

data class PostCodeMaskOutput(val text: String, val textChunks: List<String>)
