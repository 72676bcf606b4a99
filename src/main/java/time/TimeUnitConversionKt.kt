/*
 * Converts values between DurationUnit values through java.util.concurrent.TimeUnit, where the
 * Long variants truncate.
 */
package time

import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

public fun convertDouble(value: Double, sourceUnit: DurationUnit, targetUnit: DurationUnit): Double {
    val d: Long = targetUnit.toTimeUnit().convert(1L, sourceUnit.toTimeUnit())
    // A zero d means one source unit is smaller than one target unit, so divide instead; 1500.0 ms
    // to seconds is 1500.0 / 1000 = 1.5.
    return if (d > 0L) value * d else value / sourceUnit.toTimeUnit().convert(1L, targetUnit.toTimeUnit())
}

public fun convertLong(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long = targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())

public fun convertLongUnits(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long = targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())
