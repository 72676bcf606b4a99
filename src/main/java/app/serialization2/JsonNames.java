/*
 * A runtime-retained annotation listing alternative name strings, readable through reflection.
 */
package app.serialization2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface JsonNames {
    String[] names();
}
