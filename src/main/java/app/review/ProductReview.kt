/*
 * A serializable review in which the author, rating, date and translated flag are required, while
 * the text, original text and original language may be null.
 */
package app.review

import java.io.Serializable
import java.util.Date

data class ProductReview(
	val author: String,
	val text: String?,
	val rate: Int,
	val date: Date,
	val translated: Boolean,
	val originalText: String?,
	val originalLanguage: String?
) : Serializable
