/*
 * Pairs a transaction name with an operation string in a value-equal data class.
 */
package performance

data class PerformanceTransactionType(val transactionName: String, val operation: String)
