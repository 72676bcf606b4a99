/*
 * Holds an optional condition and an optional override property for one configuration override,
 * with value equality over both fields. Its only constructor takes the presence mask built by
 * ConfigOverrideSerializer, so instances are normally produced by decoding.
 */
package config

import kotlinx.serialization.Serializable

@Serializable(with = ConfigOverrideSerializer::class)
class ConfigOverride {
    val condition: ConfigOverrideCondition?
    val override: ConfigOverrideProperty?

    // Deserialization constructor: bits of seen mark the fields present in the input
    constructor(seen: Int, condition: ConfigOverrideCondition?, override: ConfigOverrideProperty?) {
        // A field whose bit is clear is stored as null even if a value was passed. For example,
        // seen = 1 keeps condition and drops override.
        if ((seen and 1) == 0) {
            this.condition = null
        } else {
            this.condition = condition
        }

        if ((seen and 2) == 0) {
            this.override = null
        } else {
            this.override = override
        }

    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ConfigOverride) {
            return false
        }
        if (condition != other.condition) {
            return false
        }
        if (override != other.override) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val conditionHash = if (this.condition == null) 0 else this.condition.hashCode()
        val overrideHash = if (this.override == null) 0 else this.override.hashCode()
        // A null field hashes as 0. So an instance with both fields null hashes to 0, and one with
        // only override set hashes to that override's own hash.
        return conditionHash * 31 + overrideHash
    }

    override fun toString(): String {
        return "ConfigOverride(condition=" + this.condition + ", override=" + this.override + ')'
    }
}
