/*
 * Serializable pair of the current offset and a nullable next offset.
 */
package app.paging

import java.io.Serializable

data class PagingInfo(val offset: Int, val nextOffset: Int?) : Serializable
