/*
 * Privileged action that looks up SecurityManager.checkPermission by reflection for a given
 * parameter-type list, with equality based on that list.
 */
package security.actions;

import java.security.PrivilegedAction;
import java.util.Arrays;

public final class SecurityManagerMethodAction implements PrivilegedAction<Object>
{
    public final Class<?>[] parameterTypes;

    public SecurityManagerMethodAction( final Class<?>... parameterTypes )
    {
        this.parameterTypes = parameterTypes;
    }

    @Override
    public final boolean equals( final Object o )
    {
        if (this == o)
            return true;
        if (o == null || SecurityManagerMethodAction.class != o.getClass())
            return false;

        return Arrays.equals(parameterTypes, ((SecurityManagerMethodAction) o).parameterTypes);
    }

    @Override
    public final int hashCode()
    {
        // Folds fixed constants with Arrays.hashCode of the types, so arrays equal under
        // Arrays.equals hash alike.
        return ((SecurityManagerMethodAction.class.hashCode() * 31 + 496472185) * 31 + 686218487) * 31
                + Arrays.hashCode(parameterTypes);
    }

    @Override
    public final Object run()
    {
        try
        {
            // Any failure, such as the class or that method being absent, is swallowed and
            // reported as null.
            return Class.forName("java.lang.SecurityManager")
                    .getMethod("checkPermission", parameterTypes);
        }

        catch ( final Exception ignored )
        {
            return null;
        }
    }
}
