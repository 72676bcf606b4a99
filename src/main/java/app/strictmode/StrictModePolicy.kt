package app.strictmode

import java.util.LinkedHashMap

/**
 * The policy configuration.
 */
public class StrictModePolicy(
    /**
     * The set of detection flags.
     */
    public val flags: Set<*>,
    allowedViolations: Map<*, *>,
) {
    /**
     * Allowed violations, copied from the constructor argument.
     */
    public val allowedViolations: MutableMap<Any?, Any?> = LinkedHashMap()

    init {
        for ((key, value) in allowedViolations) {
            // Entries are copied one by one so later changes to the argument map do not show here,
            // with insertion order kept.
            this.allowedViolations[key] = value
        }
    }

    companion object {
        /**
         * Empty flags and no allowed violations.
         */
        val DEFAULT = StrictModePolicy(emptySet<Any?>(), emptyMap<Any?, Any?>())
    }
}
