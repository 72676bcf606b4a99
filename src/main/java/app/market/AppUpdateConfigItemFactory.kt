/*
 * A Function5 that builds an SQLAppUpdateConfigItem, passing its five arguments through in
 * declaration order.
 */
package app.market

import kotlin.jvm.functions.Function5

object AppUpdateConfigItemFactory :
  Function5<Long, Long, String?, String?, String?, SQLAppUpdateConfigItem> {

  override fun invoke(
    p1: Long,
    p2: Long,
    p3: String?,
    p4: String?,
    p5: String?
  ) = SQLAppUpdateConfigItem(
    p1,
    p2,
    p3,
    p4,
    p5
  )
}
