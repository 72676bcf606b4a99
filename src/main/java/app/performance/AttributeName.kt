package app.performance

/**
 * The name of a performance attribute, kept apart from its value (PerformanceAttributeValue).
 */
data class AttributeName(val name: String)
