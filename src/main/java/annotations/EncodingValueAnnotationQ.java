/*
 * Runtime-retained annotation with an encoding defaulting to "binary" and a String value element
 * that callers may omit.
 */
package annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface EncodingValueAnnotationQ {
    String encoding() default "binary";
    String value() default "";
}
