/*
 * Immutable pair of a value of any type and a Duration.
 */
package time

import kotlin.time.Duration

public data class TimedValue<T>(val value: T, val duration: Duration)
