/*
 * Serializable per-unit price made of a Price, a unit name, a unit factor and a size, with a
 * toString in data-class style.
 */
package app.pricing

import java.io.Serializable
import java.math.BigDecimal
import app.money.Price

data class UnitPrice(
    val value: Price,
    val unit: String,
    val unitFactor: Int,
    val size: BigDecimal
) : Serializable {
    /**
     * Logs show UnitPrice(...).
     */
    override fun toString(): String =
        "UnitPrice(value=" + value + ", unit=" + unit + ", unitFactor=" + unitFactor + ", size=" + size + ")"
}
