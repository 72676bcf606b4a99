/*
 * Declares one method that returns a raw List of annotations, with no element type.
 */
package reflect.model;

import java.util.List;

public interface Annotated {
    List getAnnotations();
}
