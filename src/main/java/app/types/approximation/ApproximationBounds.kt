/*
 * Pairs a lower and an upper value of one covariant type.
 */
package app.types.approximation

internal data class ApproximationBounds<out T>(val lower: T, val upper: T)
