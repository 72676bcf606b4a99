/*
 * Wraps one string value in a data class, giving value equality and copy.
 */
package performance

data class PerformanceAttributeValue(val value: String)
