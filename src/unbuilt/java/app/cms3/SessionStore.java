package app.cms3;

import bj0.g1_2;
import bj0.u1_2;

/**
 * Holds one state value that starts as Boolean.TRUE.
 */
public final class SessionStore {

    public final u1_2 state = g1_2.b(Boolean.TRUE);
}
