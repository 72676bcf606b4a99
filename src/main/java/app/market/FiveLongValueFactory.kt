/*
 * Private, stateless function object that packs five Long values, in argument order, into a
 * FiveLongValue.
 */
package app.market

private object FiveLongValueFactory : (Long, Long, Long, Long, Long) -> FiveLongValue {
    override fun invoke(
        first: Long,
        second: Long,
        third: Long,
        fourth: Long,
        fifth: Long,
    ): FiveLongValue =
        FiveLongValue(
            first,
            second,
            third,
            fourth,
            fifth,
        )
}
