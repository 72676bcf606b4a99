/*
 * Joins the type, annotated and declaration markers into one contract that adds list and
 * collection getters, several boolean flags, a predicate, two strings and a redeclared hashCode.
 */
package kg0;

import java.util.Collection;
import java.util.List;

import reflect.model.Annotated;
import reflect.model.DeclarationMarker;
import reflect.model.TypeMarker;

public interface d_2 extends TypeMarker, Annotated, DeclarationMarker {
    Collection d();

    List e();

    boolean f();

    List h();

    @Override
    int hashCode();

    boolean isAbstract();

    boolean m();

    boolean n();

    Object o();

    boolean p(Object obj);

    String q();

    String s();
}
