/*
 * Runtime-retained annotation taking a required String array plus allowUnsafeNonAsciiValues, which
 * defaults to false.
 */
package annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface UnsafeValuesAnnotationK {
    boolean allowUnsafeNonAsciiValues() default false;
    String[] value();
}
