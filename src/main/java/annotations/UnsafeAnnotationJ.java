/*
 * Runtime-retained annotation with one boolean element, allowUnsafeNonAsciiValues, defaulting to
 * false.
 */
package annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface UnsafeAnnotationJ {
    boolean allowUnsafeNonAsciiValues() default false;
}
