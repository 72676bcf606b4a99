package app.market

/**
 * One row of three Long columns, bound in order to a query's three placeholders.
 */
data class LongTriple(val first: Long, val second: Long, val third: Long)
