/*
 * A fetch operation that takes a Continuation; DrawableConverter implements it and returns its
 * results directly.
 */
package app.image.decode;

import kotlin.coroutines.Continuation;

public interface Fetcher {
    public Object fetch(Continuation continuation);
}
