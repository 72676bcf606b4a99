/*
 * Contract for a reflectively callable member: it exposes its parameter and return types and the
 * underlying Member, and it runs the call with the arguments passed as an array.
 */
package app.reflect3;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.List;

public interface Invocable {
     List getParameterTypes();
     Member getMember();
     Object call(Object[] args) throws IllegalAccessException, InstantiationException, InvocationTargetException;

    Type getReturnType();
}
