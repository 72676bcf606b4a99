/*
 * Privileged action that turns off Java access checks on one reflective Method and hands the same
 * object back; equality follows that member.
 */
package security.actions;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Method;
import java.security.PrivilegedAction;

public final class SetAccessibleAction implements PrivilegedAction<Object>
{
    public final AccessibleObject accessibleObject;

    public SetAccessibleAction( final Method viewGetterMethod )
    {
        accessibleObject = viewGetterMethod;
    }

    @Override
    public final boolean equals( final Object o )
    {
        if (this == o)
            return true;
        if (o == null || SetAccessibleAction.class != o.getClass())
            return false;

        // Delegates to the member's equals; a null member would throw NullPointerException here
        // and in hashCode.
        return accessibleObject.equals(((SetAccessibleAction) o).accessibleObject);
    }

    @Override
    public final int hashCode()
    {
        return SetAccessibleAction.class.hashCode() * 31 + accessibleObject.hashCode();
    }

    @Override
    public final Object run()
    {
        // setAccessible can throw, for example a SecurityException, and run lets it propagate.
        accessibleObject.setAccessible(true);
        return accessibleObject;
    }
}
