package app.market

/**
 * One row of five Long columns, bound in order to a query's five placeholders.
 */
data class FiveLongValue(
    val column0: Long,
    val column1: Long,
    val column2: Long,
    val column3: Long,
    val column4: Long,
)
