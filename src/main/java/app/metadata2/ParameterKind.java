/*
 * Shared singleton of this NavArgsDelegates subclass, built with the argument 23.
 */
package app.metadata2;

import app.datatypes.NavArgsDelegates;

public final class ParameterKind extends NavArgsDelegates {
    public static final ParameterKind INSTANCE = new ParameterKind(23);

    public ParameterKind(int i) {
        super(i);
    }
}
