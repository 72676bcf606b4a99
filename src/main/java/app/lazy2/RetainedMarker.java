/*
 * Element-less annotation retained at runtime, so reflection can detect it on annotated elements.
 */
package app.lazy2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface RetainedMarker {
}
