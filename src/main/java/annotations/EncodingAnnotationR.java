/*
 * Runtime-retained annotation whose single encoding element defaults to the string "binary".
 */
package annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface EncodingAnnotationR {
    String encoding() default "binary";
}
