package time

/**
 * When source is finer than target, the per-unit factor truncates to 0, so the value is divided by
 * the inverse factor instead: 1500.0 ms to seconds is 1500.0 / 1000 = 1.5.
 */
public fun convertDouble(value: Double, sourceUnit: DurationUnit, targetUnit: DurationUnit): Double {
    val d: Long = targetUnit.unit.convert(1L, sourceUnit.unit)
    return if (d > 0L) value * d else value / sourceUnit.unit.convert(1L, targetUnit.unit)
}

/**
 * Delegates to TimeUnit.convert, which truncates toward zero and clamps to Long.MIN_VALUE or
 * Long.MAX_VALUE on overflow.
 */
public fun convertLong(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long = targetUnit.unit.convert(value, sourceUnit.unit)

public fun convertLongUnits(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long = targetUnit.unit.convert(value, sourceUnit.unit)
