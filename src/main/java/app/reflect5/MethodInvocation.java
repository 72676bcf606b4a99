/*
 * Record of a reflective call: the declaring class, the target, the method and an unmodifiable
 * view of its arguments. Its toString prints them as "Owner.name() [args]".
 */
package app.reflect5;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MethodInvocation {
    public final List arguments;
    public final Class declaringClass;
    public final Method method;
    public final Object target;

    public MethodInvocation(Class declaringClass, Object target, Method method, ArrayList arguments) {
        this.declaringClass = declaringClass;
        this.target = target;
        this.method = method;
        // The view wraps the caller's ArrayList, so later changes to that list still show here,
        // but nothing can modify it through this field.
        List<Object> bindings = Collections.unmodifiableList(arguments);
        this.arguments = bindings;
    }

    @Override
    public final String toString() {
        String methodName = this.method.getName();
        // Example: "Foo.bar() [1, x]".
        return String.format("%s.%s() %s", this.declaringClass.getName(), methodName, this.arguments);
    }
}
