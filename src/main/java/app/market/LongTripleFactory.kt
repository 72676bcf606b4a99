/*
 * A Function3 that packs three Longs into a LongTriple, in order.
 */
package app.market

import kotlin.jvm.functions.Function3

object LongTripleFactory :
  Function3<Long, Long, Long, LongTriple> {

  override fun invoke(p1: Long, p2: Long, p3: Long) =
    LongTriple(p1, p2, p3)
}
