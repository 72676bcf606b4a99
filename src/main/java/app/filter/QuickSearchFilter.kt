/*
 * Display text and a deeplink with optional colours; it extends no filter type.
 */
package app.filter

import app.address.Deeplink
import app.color.Color2

data class QuickSearchFilter(
	val text: String,
	val deeplink: Deeplink,
	val backgroundColor: Color2?,
	val textColor: Color2?,
)
