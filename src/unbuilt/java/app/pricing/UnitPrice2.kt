package app.pricing

import java.io.Serializable
import java.math.BigDecimal
import money.Price

data class UnitPrice2(
    val value: Price,
    val unit: String,
    val unitFactor: Int,
    val size: BigDecimal
) : Serializable {
    /**
     * The printed name is "UnitPrice", not the class name, so logs show UnitPrice(...).
     */
    override fun toString(): String =
        "UnitPrice(value=" + value + ", unit=" + unit + ", unitFactor=" + unitFactor + ", size=" + size + ")"
}
