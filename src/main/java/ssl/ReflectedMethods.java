/*
 * Immutable holder of three reflected Method handles, labeled get, set and protocol; it stores
 * them as given and invokes none.
 */
package ssl;

import java.lang.reflect.Method;

public final class ReflectedMethods {

    public final Method getMethod;
    public final Method setMethod;
    public final Method protocolMethod;

    public ReflectedMethods(Method getMethod, Method setMethod, Method protocolMethod) {
        this.getMethod = getMethod;
        this.setMethod = setMethod;
        this.protocolMethod = protocolMethod;
    }
}
