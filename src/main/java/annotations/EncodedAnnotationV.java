/*
 * Runtime-retained annotation with one boolean element, encoded, defaulting to false.
 */
package annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface EncodedAnnotationV {
    boolean encoded() default false;
}
