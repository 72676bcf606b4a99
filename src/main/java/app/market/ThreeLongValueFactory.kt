package app.market

/**
 * Function object that packs three Long columns into a LongTriple in the order they are given.
 */
private object ThreeLongValueFactory : (Long, Long, Long) -> LongTriple {
    override fun invoke(
        first: Long,
        second: Long,
        third: Long,
    ): LongTriple =
        LongTriple(
            first,
            second,
            third,
        )
}
