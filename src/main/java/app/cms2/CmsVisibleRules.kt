/*
 * The date window read by CmsComponent.isVisible; both ends are inclusive, and a null end leaves
 * that side open.
 */
package app.cms2

import java.io.Serializable
import java.util.Date

data class CmsVisibleRules(
  val fromDate: Date?,
  val toDate: Date?,
) : Serializable
