/*
 * Abstract NavArgsDelegates subclass that FunctionKind and PropertyKind extend.
 */
package app.metadata2;

import app.datatypes.NavArgsDelegates;

public abstract class CallableKind extends NavArgsDelegates {
    public CallableKind(int i) {
        super(i);
    }
}
