/*
 * Runtime-retained annotation pairing a required String value with allowUnsafeNonAsciiValues,
 * which defaults to false.
 */
package annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface UnsafeValueAnnotationI {
    boolean allowUnsafeNonAsciiValues() default false;
    String value();
}
