/*
 * Describes something callable by position or by a map of arguments, exposing its name,
 * parameters, return type, type parameters, visibility, and abstract, final, open and suspend
 * flags.
 */
package reflect.model;

import java.util.List;
import java.util.Map;
import kotlin.reflect.KVisibility;

public interface CallableMember extends Annotated {
    Object call(Object... objArr);

    Object callBy(Map map);

    String getName();

    List getParameters();

    ReturnTypeMarker getReturnType();

    List getTypeParameters();

    KVisibility getVisibility();

    boolean isAbstract();

    boolean isFinal();

    boolean isOpen();

    boolean isSuspend();
}
