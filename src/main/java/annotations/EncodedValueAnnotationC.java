/*
 * Runtime-retained annotation with a required String value and an encoded flag defaulting to
 * false.
 */
package annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface EncodedValueAnnotationC {
    boolean encoded() default false;

    String value();
}
