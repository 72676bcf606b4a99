package errors

/**
 * The markets table holds no market.
 */
class MissingMarketsException : IllegalStateException()
