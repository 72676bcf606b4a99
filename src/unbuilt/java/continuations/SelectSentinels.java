package continuations;

import dj0.v_2;

public abstract class SelectSentinels {
    /**
     * These are unique marker objects, compared by identity and not by their names.
     */
    public static final v_2 STATE_REG = new v_2("STATE_REG", 0);
    public static final v_2 STATE_COMPLETED = new v_2("STATE_COMPLETED", 0);
    public static final v_2 STATE_CANCELLED = new v_2("STATE_CANCELLED", 0);
    public static final v_2 NO_RESULT = new v_2("NO_RESULT", 0);
    public static final v_2 PARAM_CLAUSE_0 = new v_2("PARAM_CLAUSE_0", 0);
}
