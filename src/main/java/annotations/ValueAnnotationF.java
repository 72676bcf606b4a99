/*
 * Runtime-retained annotation with a single String value element that callers may omit.
 */
package annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ValueAnnotationF {
    String value() default "";
}
