package app.market

/**
 * Function object that packs three Long columns into a ThreeLongValue in the order they are given.
 */
private object ThreeLongValueFactory : (Long, Long, Long) -> ThreeLongValue {
    override fun invoke(
        first: Long,
        second: Long,
        third: Long,
    ): ThreeLongValue =
        ThreeLongValue(
            first,
            second,
            third,
        )
}
