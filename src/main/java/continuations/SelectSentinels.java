/*
 * Named marker objects for select states and results; each Symbol is a distinct instance, so they
 * are compared by reference, not by name.
 */
package continuations;

import kotlinx.coroutines.internal.Symbol;

public abstract class SelectSentinels {
    public static final Symbol STATE_REG = new Symbol("STATE_REG");
    public static final Symbol STATE_COMPLETED = new Symbol("STATE_COMPLETED");
    public static final Symbol STATE_CANCELLED = new Symbol("STATE_CANCELLED");
    public static final Symbol NO_RESULT = new Symbol("NO_RESULT");
    public static final Symbol PARAM_CLAUSE_0 = new Symbol("PARAM_CLAUSE_0");
}
