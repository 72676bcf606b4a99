/*
 * Adds external, infix, inline and operator flags to a tagged callable, and redeclares isSuspend
 * unchanged.
 */
package reflect.model;

import app.lazy2.Tagged;

public interface IntentHandler extends CallableMember, Tagged {
    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    @Override
    boolean isSuspend();
}
