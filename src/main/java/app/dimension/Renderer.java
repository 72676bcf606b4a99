/*
 * Contract with one method: render takes a Kotlin Continuation and returns an untyped result.
 */
package app.dimension;

import kotlin.coroutines.Continuation;

public interface Renderer {
    Object render(Continuation request);
}
