package app.metadata2;

import app.datatypes.NavArgsDelegates;

import java.util.List;

/**
 * Parameters are addressed by index; indexOfName maps a parameter name to that index.
 */
public interface Descriptor {
    boolean isOptional();

    int indexOfName(String name);

    int size();

    String getName(int index);

    List getValues(int index);

    Descriptor getParameter(int index);

    List getAnnotations();

    NavArgsDelegates getKind();

    String getFullName();

    /** Whether the parameter at the given index may be left out. */
    boolean isParameterOptional(int index);

    boolean isInline();
}
