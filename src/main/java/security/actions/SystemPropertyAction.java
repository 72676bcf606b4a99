/*
 * Privileged action reading one system property by name, equal to another action for the same
 * name.
 */
package security.actions;

import java.security.PrivilegedAction;

public final class SystemPropertyAction implements PrivilegedAction<Object>
{
    public final String propertyName;

    public SystemPropertyAction( final String propertyName )
    {
        this.propertyName = propertyName;
    }

    @Override
    public final boolean equals( final Object o )
    {
        if (this == o)
            return true;
        if (o == null || SystemPropertyAction.class != o.getClass())
            return false;

        // A null propertyName would throw NullPointerException here.
        return propertyName.equals(((SystemPropertyAction) o).propertyName);
    }

    @Override
    public final int hashCode()
    {
        return SystemPropertyAction.class.hashCode() * 31 + propertyName.hashCode();
    }

    @Override
    public final Object run()
    {
        // Returns null when the property is unset; a null name makes System.getProperty throw
        // NullPointerException.
        return System.getProperty(propertyName);
    }
}
